// Stand-in for the sign-in library's response.
package com.google.android.gms.internal.firebase_auth_api;

public interface kh {
}
