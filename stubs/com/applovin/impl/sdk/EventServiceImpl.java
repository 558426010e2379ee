// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.EventServiceImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk;

import java.util.Map;

/** The event service. */
public class EventServiceImpl {
    public static void b(EventServiceImpl service, String name, Map first, Map second) {
    }
}
