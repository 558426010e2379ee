// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.mediation.MaxAd.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.mediation;

/** A MAX ad. */
public interface MaxAd {
}
