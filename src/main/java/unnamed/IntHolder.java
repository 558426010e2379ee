package unnamed;

/** A mutable int: AnimationFrameCallback's index of the next frame to apply. */
public final class IntHolder {
    /**
     * Starts at 0, so the first callback applies frame 0.
     */
    public int value;
}
