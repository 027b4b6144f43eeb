// Stand-in for the sign-in library's separator pattern.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.regex.Pattern;

public final class uf {
    public final Pattern d;

    public uf(Pattern d) {
        this.d = d;
    }

    @Override
    public String toString() {
        return d.toString();
    }
}
