// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.mediation.adapter.MaxAdapter.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.mediation.adapter;

/** A mediation adapter. */
public interface MaxAdapter {

    /** Told when an adapter has finished initializing. */
    interface OnCompletionListener {
    }
}
