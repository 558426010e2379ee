// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.ResponseInfo). No network.
package com.google.android.gms.ads;

/** Describes the response that served an ad. */
public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getMediationAdapterClassName() {
        // Fixed here; the SDK names the adapter that served the ad.
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
