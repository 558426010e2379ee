package unnamed;

/** The outcome of a billing call. */
public final class BillingOutcome {
}
