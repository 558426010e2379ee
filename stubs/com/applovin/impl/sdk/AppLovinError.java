// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.AppLovinError.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk;

/** An SDK error. */
public class AppLovinError {
}
