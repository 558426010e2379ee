// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.adview.AppLovinAdViewDisplayErrorCode.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.adview;

/** Why an ad view could not display. */
public enum AppLovinAdViewDisplayErrorCode {
}
