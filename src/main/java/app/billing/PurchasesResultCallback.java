/*
 * Callback that receives a BillingResult and the list of purchases it refers to.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResultCallback {
    void onPurchasesResult(com.android.billingclient.api.BillingResult billingResult, List<Purchase> list);
}
