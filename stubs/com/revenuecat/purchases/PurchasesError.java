// Stand-in for the RevenueCat purchases SDK: a billing service, which is not rebuilt here.
package com.revenuecat.purchases;

public final class PurchasesError {
    private final PurchasesErrorCode code;
    private final String message;

    PurchasesError(final PurchasesErrorCode code, final String message) {
        this.code = code;
        this.message = message;
    }

    public PurchasesErrorCode getCode() {
        return code;
    }

    public String getUnderlyingErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
