// Stand-in for the RevenueCat purchases SDK, a billing service not served here.
package com.revenuecat.purchases;

public enum PurchasesErrorCode {
    PurchaseNotAllowedError,
    ProductAlreadyPurchasedError
}
