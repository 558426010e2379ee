// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.mediation.ads.MaxAdViewImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.i;

/** A MAX ad view. */
public class MaxAdViewImpl {
    public static void l(MaxAdViewImpl adView, a.a_2 listener, i item) {
    }
}
