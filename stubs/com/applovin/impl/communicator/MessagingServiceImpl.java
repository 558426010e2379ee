// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.communicator.MessagingServiceImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.communicator;

/** The messaging service. */
public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
