package unnamed;

/**
 * A numbered segment of a lock-free segment list.
 */
public abstract class ListSegment extends LinkedNode {
    public final long id;

    /**
     * The id is not checked here for sign or uniqueness.
     */
    public ListSegment(long id) {
        this.id = id;
    }

    public abstract boolean isRemoved();

    /** Unlinks this segment from the list. */
    public abstract void remove();
}
