// Stand-in for the billing client library's billing result (not served by any registry here).
package com.android.billingclient.api;

public final class d_2 {
    public int a;
    public String b;
}
