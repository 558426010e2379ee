// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.sdk.AppLovinSdk.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.sdk;

/** The AppLovin SDK. */
public class AppLovinSdk {

    /** Told when the SDK has initialized. */
    public interface SdkInitializationListener {
    }
}
