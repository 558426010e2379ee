// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.network.d.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk.network;

/** An internal postback request d, passed through only. */
public class d {
}
