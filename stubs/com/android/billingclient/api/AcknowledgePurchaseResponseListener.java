// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient:billing).
package com.android.billingclient.api;

/**
 * Receives the answer of BillingClient.acknowledgePurchase.
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
