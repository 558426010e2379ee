// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.a1.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import android.app.Activity;

/** Internal helper a1 (deferred callback). */
public class a1 {
    public static void b(a1 target, w0 item, Activity activity) {
    }
}
