// Stands in for the Google Mobile Ads SDK (com.google.ads.mediation.admob.AdMobAdapter). No network.
package com.google.ads.mediation.admob;

/** The AdMob adapter; only its class is named, as the key of a request's network extras. */
public final class AdMobAdapter {
}
