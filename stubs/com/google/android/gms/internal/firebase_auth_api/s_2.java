// Stand-in for the sign-in library's phone sign-in response.
package com.google.android.gms.internal.firebase_auth_api;

public class s_2 implements kh {
    public String d;
    public String e;
    public long f;
    public String g;
    public String h;
    public String i;
}
