/*
 * Listener called with a BillingResult and the purchases it concerns.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list);
}
