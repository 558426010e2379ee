// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.w0.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl;

/** Internal type w0, passed through only. */
public class w0 {
}
