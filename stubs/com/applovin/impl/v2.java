// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.v2.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

/** Internal helper v2 (deferred listener call). */
public class v2 {
    public static void y(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code) {
    }
}
