// Stand-in for the sign-in library's token response.
package com.google.android.gms.internal.firebase_auth_api;

public final class mi {
    public final String a;
    public final String b;
    public final Long c;
    public final String d;

    public mi(String a, String b, Long c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
