// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.sdk.AppLovinPostbackListener.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.sdk;

/** Told when a postback is sent. */
public interface AppLovinPostbackListener {
}
