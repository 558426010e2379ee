// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.adview.AppLovinFullscreenAdViewObserver.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.adview;

/** Observes a full-screen ad view. */
public class AppLovinFullscreenAdViewObserver {
}
