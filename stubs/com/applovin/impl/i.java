// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.i.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal type i, passed through only. */
public class i {
}
