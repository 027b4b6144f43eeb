/*
 * Holds either a new ResultSource or a BillingResult with its response code. With the no-argument
 * constructor, responseCode stays 0.
 */
package app.billing;

import tasks.ResultSource;

public class PendingRequest {
    public final Object result;
    public int responseCode;

    public PendingRequest() {
        this.result = new ResultSource<>();
    }

    public PendingRequest(com.android.billingclient.api.BillingResult billingResult, int i) {
        this.result = billingResult;
        this.responseCode = i;
    }
}
