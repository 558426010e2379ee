package com.elsalor.dicerollsns;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import unnamed.StateHolder;

/**
 * The application. It starts the Mobile Ads SDK once per process; the pages show ads only after
 * the SDK has reported its start-up ({@link #adsEnabled}). The roll-break ad reads the app-wide
 * settings through {@link #getAdConfig()}.
 */
public final class App extends Application {
    /** True once MobileAds has finished its initialization. */
    public boolean adsEnabled;
    private StateHolder adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any activity can start, so getAdConfig never returns null to a page.
        adConfig = new StateHolder(this);
        // Until this callback runs, adsEnabled stays false and pages show no ads.
        MobileAds.initialize(this, status -> adsEnabled = true);
    }

    /** The app's "kotlincodes" settings (session timer, premium, consent), as the pages read them. */
    public StateHolder getAdConfig() {
        return adConfig;
    }
}
