// Stand-in for the sign-in library's sign-in response.
package com.google.android.gms.internal.firebase_auth_api;

public class di implements kh {
    public String d;
    public String e;
    public String f;
    public long g;
    public String h;
    public String i;
}
