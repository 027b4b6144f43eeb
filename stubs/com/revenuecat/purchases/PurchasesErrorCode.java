// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PurchaseNotAllowedError,
    ProductAlreadyPurchasedError
}
