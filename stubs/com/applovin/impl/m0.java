// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.m0.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal type m0, passed through only. */
public class m0 {
}
