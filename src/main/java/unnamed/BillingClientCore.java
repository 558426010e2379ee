package unnamed;

import com.google.android.gms.internal.play_billing.zzjd;

/** The billing client's core: logs results and relays purchase updates. */
public abstract class BillingClientCore {
    /**
     * Relay for purchase updates.
     */
    public ListenerRelay broadcastRelay;

    /**
     * Logs the outcome of one operation.
     */
    public abstract void logResult(int operation, BillingOutcome outcome, zzjd reason);
}
