// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.privacy.cmp.a.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.m0;
import com.google.android.ump.FormError;

/** Internal consent (CMP) manager a. */
public class a {
    public static void f(m0 item, a_2 listener, a manager, FormError error) {
    }

    /** The nested class a$a; Java source cannot name a class a inside a, so it is a_2 here. */
    public static class a_2 {
    }
}
