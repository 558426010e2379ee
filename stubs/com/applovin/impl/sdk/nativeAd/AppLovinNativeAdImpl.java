// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk.nativeAd;

/** A native ad. */
public class AppLovinNativeAdImpl {
    public static void t(AppLovinNativeAdImpl ad) {
    }
}
