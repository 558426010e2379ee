// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// SDK, not served here). The app reads nothing from it.
package com.google.android.gms.ads.initialization;

/** The result MobileAds.initialize hands to its listener. */
public final class InitializationStatus {
}
