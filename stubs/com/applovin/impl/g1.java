// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.g1.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import java.util.List;

/** Internal helper g1 (deferred callbacks). */
public class g1 {
    public static void a(g1 target, List list, Object callback) {
    }

    public static void b(g1 target, h1 item, Object callback) {
    }

    public static void c(g1 target, AppLovinNativeAdImpl ad, Activity activity, Uri uri) {
    }

    public static void d(g1 target, com.applovin.impl.adview.a adView, Activity activity, Uri uri) {
    }
}
