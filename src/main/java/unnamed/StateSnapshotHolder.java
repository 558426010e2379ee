/*
 * Pairs a fixed StateSource with a mutable current snapshot, initially null.
 */
package unnamed;

public final class StateSnapshotHolder {
    public final StateSource source;
    public StateSnapshot current;

    public StateSnapshotHolder(StateSource mySource) {
        this.source = mySource;
    }
}
