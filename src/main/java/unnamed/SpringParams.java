package unnamed;

/** A spring force: its rest position, when motion counts as finished, and one step. */
public abstract class SpringParams {
    public double finalPosition;
    /**
     * Distance from finalPosition under which the motion may count as finished.
     */
    public double valueThreshold;
    public double velocityThreshold;

    /** The value and velocity after deltaTime ms from the given ones. */
    public abstract SpringState updateValues(double value, double velocity, long deltaTime);
}
