// Stand-in for the billing client library's billing client.
package com.android.billingclient.api;

public final class b_2 {
    public final BroadcastManager d = new BroadcastManager();
}
