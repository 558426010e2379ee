// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.adview.AppLovinAdViewEventListener.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.adview;

/** Listener for ad view events. */
public interface AppLovinAdViewEventListener {
}
