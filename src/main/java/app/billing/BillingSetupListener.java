/*
 * Callback pair for billing setup: one call when setup finishes with its result, one when the
 * service disconnects.
 */
package app.billing;

public interface BillingSetupListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(com.android.billingclient.api.BillingResult billingResult);
}
