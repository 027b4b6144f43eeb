// Stand-in for a string helper of the sign-in library, not served here: joins two strings.
package com.google.android.gms.internal.firebase_auth_api;

public final class yc {
    public static String c(final String first, final String second) {
        return first + second;
    }
}
