// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.mediation.nativeAds.MaxNativeAdView.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.mediation.nativeAds;

/** A MAX native ad view. */
public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
