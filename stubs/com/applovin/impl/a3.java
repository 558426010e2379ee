// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.a3.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal type a3, passed through only. */
public class a3 {
}
