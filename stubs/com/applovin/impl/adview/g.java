// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.adview.g.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.adview;

/** Internal ad view g, passed through only. */
public class g {
}
