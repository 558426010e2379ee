// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.p2.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

/** Internal helper p2 (deferred callback). */
public class p2 {
    public static void d(p2 target, Activity activity, AppLovinFullscreenAdViewObserver observer, ViewGroup container) {
    }
}
