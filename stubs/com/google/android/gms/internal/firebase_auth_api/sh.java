// Stand-in for the sign-in library's response callback.
package com.google.android.gms.internal.firebase_auth_api;

public interface sh {
    void d(kh result);

    void a(String error);
}
