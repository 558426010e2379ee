package unnamed;

/** A state value that starts at the given initial value (StateHolder type 8). */
public final class TimedState {
    /**
     * Public and mutable; it holds the initial value until someone assigns another.
     */
    public Object value;

    public TimedState(Object initial) {
        this.value = initial;
    }
}
