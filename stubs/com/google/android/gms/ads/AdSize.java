// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdSize). No network.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in gives the full width and a fixed 50 dp height. */
    public static AdSize getLargeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The real SDK picks the height from the device and width.
        return new AdSize(width, 50);
    }
}
