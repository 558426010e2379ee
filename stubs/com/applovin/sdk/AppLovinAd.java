// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.sdk.AppLovinAd.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.sdk;

/** An AppLovin ad. */
public interface AppLovinAd {
}
