// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.adview.AppLovinFullscreenActivity.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.adview;

/** The full-screen ad activity. */
public class AppLovinFullscreenActivity {
    public static void d(AppLovinFullscreenActivity activity) {
    }
}
