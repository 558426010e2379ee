package com.elsalor.dicerollsns;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;

/**
 * The application. It starts the Mobile Ads SDK once per process; the pages show ads only after
 * the SDK has reported its start-up ({@link #adsEnabled}). The roll-break ad reads the app-wide
 * settings through {@link #getAdConfig()}.
 */
public final class App extends Application {
    /** True once MobileAds has finished its initialization. */
    public boolean adsEnabled;
    private SharedPreferences adConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        adConfig = getSharedPreferences("kotlincodes", MODE_PRIVATE);
        MobileAds.initialize(this, status -> adsEnabled = true);
    }

    /**
     * The app's "kotlincodes" preferences (session timer, premium, consent), the file the pages'
     * StateHolder reads; {@code new StateHolder(prefs, 22)} gives its accessors.
     */
    public SharedPreferences getAdConfig() {
        return adConfig;
    }
}
