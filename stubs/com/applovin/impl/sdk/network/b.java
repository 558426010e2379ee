// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.network.b.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/** Internal postback service b. */
public class b {
    public static void e(b target, d request, AppLovinPostbackListener listener) {
    }
}
