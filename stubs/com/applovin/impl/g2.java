// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.g2.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

import java.util.List;
import org.json.JSONObject;

/** Internal helper g2 (deferred callbacks). */
public class g2 {
    public static void a(g2 target, String name, f2 item, JSONObject json) {
    }

    public static void b(g2 target, f2 item, List list) {
    }
}
