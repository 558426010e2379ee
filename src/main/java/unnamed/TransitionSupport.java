package unnamed;

/** The fragment transition implementation in use. */
public final class TransitionSupport {
    /**
     * Static and mutable; null until assigned, so readers must cope with no implementation.
     */
    public static TransitionImpl IMPL;

    private TransitionSupport() {
    }
}
