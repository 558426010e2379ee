// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest). No network.
package com.google.android.gms.ads;

import android.os.Bundle;

/** An ad request; the stand-in keeps the network extras and sends nothing. */
public class AdRequest {
    final Bundle networkExtras;

    AdRequest(Builder builder) {
        this.networkExtras = builder.networkExtras;
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {
        Bundle networkExtras = new Bundle();

        /**
         * Ignores the adapter class; the SDK keeps one bundle per adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            this.networkExtras = extras;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
