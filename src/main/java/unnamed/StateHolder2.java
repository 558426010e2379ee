package unnamed;

/**
 * current starts as null until it is assigned.
 */
public final class StateHolder2 {
    public final StateSource source;
    public StateSnapshot current;

    public StateHolder2(StateSource mySource) {
        this.source = mySource;
    }
}
