// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.j.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal helper j (deferred callback). */
public class j {
    public static void a(j target, b listener, String first, String second) {
    }

    /** Internal listener type j.b. */
    public static class b {
    }
}
