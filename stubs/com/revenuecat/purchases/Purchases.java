// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
// It serves one current offering with a monthly and an annual package, and answers unpaid
// unless a test's own call has set it paid.
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.HashSet;
import java.util.Set;

public final class Purchases {
    private static final Purchases sharedInstance = new Purchases();

    private final Offering current = new Offering(new Package("monthly"), new Package("annual"));
    private final Set<String> owned = new HashSet<>();
    private boolean paid;

    public static Purchases getSharedInstance() {
        return sharedInstance;
    }

    /** For tests only: whether the store takes payment */
    public void setPaid(final boolean paid) {
        this.paid = paid;
    }

    /**
     * This calls back before returning, as purchase does, with fixed data, while the SDK fetches
     * from its backend and calls back later.
     */
    public void getOfferings(final ReceiveOfferingsCallback callback) {
        callback.onReceived(new Offerings(current));
    }

    public void purchase(final PurchaseParams params, final PurchaseCallback callback) {
        final String id = params.thePackage.identifier;
        if (!paid) {
            callback.onError(new PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Payment declined"), false);
        } else if (!owned.add(id)) {
            callback.onError(new PurchasesError(PurchasesErrorCode.ProductAlreadyPurchasedError, id + " is already owned"), false);
        } else {
            callback.onCompleted(new StoreTransaction(id), new CustomerInfo(owned));
        }
    }

    public void getCustomerInfo(final ReceiveCustomerInfoCallback callback) {
        callback.onReceived(new CustomerInfo(owned));
    }
}
