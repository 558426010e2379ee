package unnamed;

/** Moves a dragged or settling view. */
public interface DragHelper {
    /** Moves the settling view one step; false once it has come to rest. */
    boolean continueSettling();
}
