// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.mediation.adapter.parameters;

/** Adapter response parameters. */
public interface MaxAdapterResponseParameters {
}
