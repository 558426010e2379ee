// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.mediation.InitializationCompleteCallback). No network.
package com.google.android.gms.ads.mediation;

/** Told when a mediation adapter finished its set-up. */
public interface InitializationCompleteCallback {
    /**
     * Only the success callback; the SDK also declares onInitializationFailed.
     */
    void onInitializationSucceeded();
}
