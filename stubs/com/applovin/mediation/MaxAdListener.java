// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.mediation.MaxAdListener.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.mediation;

/** Listener for MAX ad events. */
public interface MaxAdListener {
}
