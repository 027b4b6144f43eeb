// Stand-in for the sign-in library's sign-in holder.
package com.google.android.gms.internal.firebase_auth_api;

import signin.SignInHandler;

public final class gg {
    public final zg e;
    public final SignInHandler f;

    public gg(zg e, SignInHandler f) {
        this.e = e;
        this.f = f;
    }
}
