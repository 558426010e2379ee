// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.d.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk;

import java.io.File;

/** Internal SDK helper d (deferred callbacks). */
public class d {
    public static void b(d target, File file, c first, a second) {
    }

    public static void a(d target, com.applovin.impl.sdk.ad.b ad, b listener) {
    }

    /** Internal type d.a. */
    public static class a {
    }

    /** Internal type d.b. */
    public static class b {
    }

    /** Internal type d.c. */
    public static class c {
    }
}
