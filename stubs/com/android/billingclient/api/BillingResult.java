// Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing).
package com.android.billingclient.api;

/**
 * The outcome of a store call.
 */
public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** One of BillingClient.BillingResponseCode. */
    public int getResponseCode() {
        return responseCode;
    }
}
