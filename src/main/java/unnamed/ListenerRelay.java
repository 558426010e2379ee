package unnamed;

/** Holds the purchase-update listener (a PurchaseUpdateListener, or null). */
public final class ListenerRelay {
    /**
     * Null means there is no listener, so check before calling through it.
     */
    public Object listener;
}
