package unnamed;

/** The state of the pay wall's price; pages switch on the ordinal (0, 1, 2). */
public enum PriceState {
    /**
     * Pages switch on the ordinal, so reordering these constants changes their meaning.
     */
    LOADING,
    LOADED,
    FAILED
}
