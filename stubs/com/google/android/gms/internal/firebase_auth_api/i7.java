// Stand-in for the sign-in library's byte string pair.
package com.google.android.gms.internal.firebase_auth_api;

public interface i7 {
    bf a();

    bf b();
}
