// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.mediation.nativeAds.adPlacer;

/** Places native ads in a list. */
public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
