// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.h4.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import android.view.View;
import java.util.List;

/** Internal helper h4 (deferred callbacks). */
public class h4 {
    public static void d(h4 target, String name, Runnable action) {
    }

    public static void a(h4 target, View view, List list) {
    }
}
