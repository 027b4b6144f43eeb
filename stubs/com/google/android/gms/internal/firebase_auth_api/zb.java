// Stand-in for the sign-in library's splitter state.
package com.google.android.gms.internal.firebase_auth_api;

public final class zb {
    public static final zb g = new zb();
}
