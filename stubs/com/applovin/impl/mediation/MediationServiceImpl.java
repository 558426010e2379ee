// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.mediation.MediationServiceImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.mediation;

import com.applovin.impl.e3;
import com.applovin.mediation.MaxAdListener;

/** The mediation service. */
public class MediationServiceImpl {
    public static void g(MediationServiceImpl service, e3 ad, Long time, MaxAdListener listener) {
    }
}
