// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.y1.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import com.applovin.impl.adview.g;

/** Internal helper y1 (deferred ad view calls). */
public class y1 {
    public static void j(g adView, Runnable action) {
    }

    public static void k(g adView, Runnable action) {
    }

    public static void d(g adView, Runnable action) {
    }
}
