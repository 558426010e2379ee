// Stands in for RevenueCat (com.revenuecat.purchases:purchases): com.revenuecat.purchases.google.usecase.a.
// No version is served: only the member the app calls, with an empty body.
package com.revenuecat.purchases.google.usecase;

/** A billing use-case listener taking one result (R8 lambda class a). */
public class a {
    public void c(Object result) {
    }
}
