// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.l.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;

/** The SDK core l. */
public class l {
    public static void a(l sdk, AppLovinSdk.SdkInitializationListener listener) {
    }

    public static void b(l sdk, AppLovinSdk.SdkInitializationListener listener) {
    }
}
