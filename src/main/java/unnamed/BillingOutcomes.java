package unnamed;

/** Billing outcomes the client reports itself. */
public final class BillingOutcomes {
    /**
     * A single shared instance, and BillingOutcome has no equals, so compare by reference.
     */
    public static final BillingOutcome ASYNC_TIMEOUT = new BillingOutcome();

    /**
     * Holds constants only; never instantiated.
     */
    private BillingOutcomes() {
    }
}
