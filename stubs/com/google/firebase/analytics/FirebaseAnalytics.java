// Stand-in for Firebase Analytics (com.google.firebase.analytics). The served library needs
// measurement internals that are not served, so it cannot start here; the pages only obtain the
// instance, which starts nothing in this stand-in.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * Context ignored; the real library uses it to start measurement.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
