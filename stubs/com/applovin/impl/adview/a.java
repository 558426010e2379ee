// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.adview.a.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.adview;

/** Internal ad view controller a. */
public class a {
    public static void n(a adView, String first, String second) {
    }
}
