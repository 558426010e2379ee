package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A node of a lock-free linked list; next is swapped through nextUpdater.
 */
public abstract class LinkedNode {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "next");

    /**
     * Must stay volatile, or AtomicReferenceFieldUpdater.newUpdater throws
     * IllegalArgumentException.
     */
    public volatile Object next;
}
