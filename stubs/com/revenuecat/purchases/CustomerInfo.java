// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

import java.util.Set;
import java.util.TreeSet;

public final class CustomerInfo {
    /** The identifiers of the packages owned */
    public final Set<String> owned;

    CustomerInfo(final Set<String> owned) {
        this.owned = new TreeSet<>(owned);
    }

    @Override
    public String toString() {
        return "CustomerInfo" + owned;
    }
}
