// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.h1.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal type h1, passed through only. */
public class h1 {
}
