// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.e3;
import com.applovin.impl.i;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** A full-screen MAX ad. */
public class MaxFullscreenAdImpl {
    public static void r(MaxFullscreenAdImpl ad, Activity activity, Context context, i item) {
    }

    public static void m(MaxFullscreenAdImpl ad, String first, String second, Activity activity) {
    }

    /** Internal listener b of a full-screen ad. */
    public static class b {
        public static void d(b listener, e3 ad, MaxAd maxAd) {
        }

        public static void b(b listener, String name, MaxError error) {
        }
    }
}
