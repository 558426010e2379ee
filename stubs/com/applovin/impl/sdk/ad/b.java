// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.ad.b.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk.ad;

/** An internal ad b, passed through only. */
public class b {
}
