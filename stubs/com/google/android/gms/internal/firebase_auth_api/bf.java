// Stand-in for the sign-in library's byte string.
package com.google.android.gms.internal.firebase_auth_api;

public final class bf {
    public final byte[] bytes;

    private bf(byte[] bytes) {
        this.bytes = bytes;
    }

    public static bf a(byte[] bytes) {
        return new bf(bytes.clone());
    }
}
