// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

import android.app.Activity;

public final class PurchaseParams {
    public final Package thePackage;

    PurchaseParams(final Package thePackage) {
        this.thePackage = thePackage;
    }

    public static final class Builder {
        private final Package thePackage;

        public Builder(final Activity activity, final Package thePackage) {
            this.thePackage = thePackage;
        }

        public PurchaseParams build() {
            return new PurchaseParams(thePackage);
        }
    }
}
