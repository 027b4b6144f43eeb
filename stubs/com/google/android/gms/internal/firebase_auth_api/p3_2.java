// Stand-in for the sign-in library's message formatter.
package com.google.android.gms.internal.firebase_auth_api;

public final class p3_2 {
    public static String b(String template, Object... args) {
        return String.format(template, args);
    }
}
