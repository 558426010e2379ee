// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener). No network.
package com.google.android.gms.ads;

/** Banner events; the stand-in only reports a finished load. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
