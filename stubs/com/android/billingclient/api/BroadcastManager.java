// Stand-in for the billing client's broadcast manager.
package com.android.billingclient.api;

public final class BroadcastManager {
    public app.billing.PurchasesUpdatedListener b;
}
