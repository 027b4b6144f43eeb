/*
 * Runnable that passes a BillingResult with a null purchase list to the client's update listener,
 * or logs a warning when no listener is set.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.v_2;

public final class PurchasesUpdateTask implements Runnable {
    public final com.android.billingclient.api.b_2 client;
    public final com.android.billingclient.api.BillingResult billingResult;

    public PurchasesUpdateTask(com.android.billingclient.api.b_2 client, com.android.billingclient.api.BillingResult billingResult) {
        this.client = client;
        this.billingResult = billingResult;
    }

    @Override
    public final void run() {
        // The listener is read when run() executes, not at construction, so a listener set or
        // cleared in between decides the outcome.
        if (client.d.b != null) {
            client.d.b.onPurchasesUpdated(billingResult, null);
        } else {
            v_2.f("BillingClient", "No valid listener is set in BroadcastManager");
        }
    }
}
