// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.mediation.ads.a.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.mediation.ads;

/** Internal MAX ad base a. */
public class a {

    /** The nested class a$a; Java source cannot name a class a inside a, so it is a_2 here. */
    public static class a_2 {
    }
}
