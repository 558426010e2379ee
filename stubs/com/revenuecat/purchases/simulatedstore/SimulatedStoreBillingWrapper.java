// Stands in for RevenueCat (com.revenuecat.purchases:purchases): com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper.
// No version is served: only the member the app calls, with an empty body.
package com.revenuecat.purchases.simulatedstore;

/** The simulated store billing wrapper. */
public class SimulatedStoreBillingWrapper {
    public static void a(SimulatedStoreBillingWrapper billing) {
    }
}
