// Stand-in for Google Play Billing's internal enum of logged billing events (com.android.billingclient:billing,
// obfuscated enum zzjd). Only the constant that unnamed.DispatchRunnable names.
package com.google.android.gms.internal.play_billing;

/**
 * The reason logged with a billing result.
 */
public enum zzjd {
    EXECUTE_ASYNC_TIMEOUT
}
