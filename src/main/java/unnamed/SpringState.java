package unnamed;

/** A spring's value and velocity. */
public final class SpringState {
    /**
     * Both fields are mutable and start at 0.
     */
    public double value;
    public double velocity;
}
