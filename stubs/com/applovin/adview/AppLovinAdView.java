// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.adview.AppLovinAdView.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.adview;

/** An ad view. */
public class AppLovinAdView {
}
