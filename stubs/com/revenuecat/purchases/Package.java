// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

public final class Package {
    public final String identifier;

    Package(final String identifier) {
        this.identifier = identifier;
    }
}
