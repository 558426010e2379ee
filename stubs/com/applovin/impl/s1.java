// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.s1.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal helper s1 (deferred callback). */
public class s1 {
    public static void e(s1 target, String first, String second, Throwable error) {
    }
}
