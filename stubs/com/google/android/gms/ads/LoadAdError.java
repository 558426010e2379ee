// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.LoadAdError). No network.
package com.google.android.gms.ads;

/** A failed load. The stand-in's loads never fail; tests may build one. */
public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    /**
     * The cause is dropped here; the SDK keeps it for getCause.
     */
    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
