// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

public final class Offerings {
    private final Offering current;

    Offerings(final Offering current) {
        this.current = current;
    }

    public Offering getCurrent() {
        return current;
    }
}
