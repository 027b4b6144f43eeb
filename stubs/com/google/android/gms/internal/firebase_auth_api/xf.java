// Stand-in for the sign-in library's sign-in failure.
package com.google.android.gms.internal.firebase_auth_api;

public final class xf {
    public final String a;
    public final String b;
    public final Object c;

    public xf(String a, String b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
