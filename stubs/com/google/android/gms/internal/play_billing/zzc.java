// Stand-in for Google Play Billing's internal logging helper (com.android.billingclient:billing,
// obfuscated class zzc). Only the warning call that unnamed.DispatchRunnable makes.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * The library's log helper.
 */
public final class zzc {

    /**
     * Logs a warning under the given tag.
     */
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }
}
