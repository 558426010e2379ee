// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdView). No network.
package com.google.android.gms.ads;

import android.content.Context;

/** The banner view; see {@link BaseAdView}. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
