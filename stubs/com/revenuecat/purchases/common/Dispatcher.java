// Stands in for RevenueCat (com.revenuecat.purchases:purchases): com.revenuecat.purchases.common.Dispatcher.
// No version is served: only the member the app calls, with an empty body.
package com.revenuecat.purchases.common;

/** Runs RevenueCat work off the main thread. */
public class Dispatcher {
    public static void b(Throwable error) {
    }
}
