// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.AppLovinAdServiceImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/** The ad service. */
public class AppLovinAdServiceImpl {
    public static void f(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
    }

    public static void b(AppLovinAdServiceImpl service, AppLovinError error, AppLovinAdLoadListener listener) {
    }
}
