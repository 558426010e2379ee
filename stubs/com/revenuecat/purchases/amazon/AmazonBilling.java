// Stands in for RevenueCat (com.revenuecat.purchases:purchases): com.revenuecat.purchases.amazon.AmazonBilling.
// No version is served: only the member the app calls, with an empty body.
package com.revenuecat.purchases.amazon;

/** The Amazon store billing wrapper. */
public class AmazonBilling {
    public static void a(AmazonBilling billing) {
    }
}
