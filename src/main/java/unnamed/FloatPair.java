package unnamed;

/** Two values, e.g. an X/Y offset or a view and its animation. */
public final class FloatPair {
    public final Object first;
    public final Object second;

    /**
     * Holds any two objects as given; no float conversion is done.
     */
    public FloatPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
