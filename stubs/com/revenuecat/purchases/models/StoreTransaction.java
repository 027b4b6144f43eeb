// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases.models;

public final class StoreTransaction {
    public final String productId;

    public StoreTransaction(final String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "StoreTransaction(" + productId + ")";
    }
}
