// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.f2.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal type f2, passed through only. */
public class f2 {
}
