// Stands in for RevenueCat (com.revenuecat.purchases:purchases): com.revenuecat.purchases.google.usecase.b.
// No version is served: only the member the app calls, with an empty body.
package com.revenuecat.purchases.google.usecase;

import java.util.List;

/** A billing use-case listener taking a result and a list (R8 lambda class b). */
public class b {
    public void a(Object result, List list) {
    }
}
