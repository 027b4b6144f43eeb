// Stand-in for the sign-in library's splitter setup.
package com.google.android.gms.internal.firebase_auth_api;

public final class yg {
    public static int a;
}
