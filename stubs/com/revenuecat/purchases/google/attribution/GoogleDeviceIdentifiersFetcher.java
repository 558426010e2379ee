// Stands in for RevenueCat (com.revenuecat.purchases:purchases): com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher.
// No version is served: only the member the app calls, with an empty body.
package com.revenuecat.purchases.google.attribution;

import android.app.Application;
import kotlin.jvm.functions.Function1;

/** Fetches device identifiers. */
public class GoogleDeviceIdentifiersFetcher {
    public static void a(GoogleDeviceIdentifiersFetcher fetcher, Application application, Function1 callback) {
    }
}
