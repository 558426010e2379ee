// Stands in for the AppLovin SDK (com.applovin:applovin-sdk): com.applovin.impl.sdk.utils.ImageViewUtils.
// No served version has the members the app calls: only those, with empty bodies.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import com.applovin.impl.sdk.l;

/** Image view helpers. */
public class ImageViewUtils {
    public static void c(String url, l sdk, ImageView imageView, Uri uri) {
    }

    public static void f(l sdk, Bitmap bitmap, ImageView imageView) {
    }
}
