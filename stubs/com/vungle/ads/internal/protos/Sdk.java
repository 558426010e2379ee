// Stands in for the Vungle (Liftoff) Ads SDK's protobuf class com.vungle.ads.internal.protos.Sdk: no served
// version. Only the error-reason enum the app names (Sdk$SDKError's reason enum, shrunk to b).
package com.vungle.ads.internal.protos;

/** Vungle SDK protocol messages. */
public final class Sdk {
    private Sdk() {
    }

    /** An SDK error report. */
    public static final class SDKError {
        private SDKError() {
        }

        /** Why the error happened. */
        public enum b {
            AD_EXPIRED_ON_PLAY
        }
    }
}
