// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

public final class Offering {
    private final Package monthly;
    private final Package annual;

    Offering(final Package monthly, final Package annual) {
        this.monthly = monthly;
        this.annual = annual;
    }

    public Package getMonthly() {
        return monthly;
    }

    public Package getAnnual() {
        return annual;
    }
}
