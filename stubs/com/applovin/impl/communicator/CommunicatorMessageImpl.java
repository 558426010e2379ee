// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.communicator.CommunicatorMessageImpl.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.communicator;

/** A communicator message. */
public class CommunicatorMessageImpl {
}
