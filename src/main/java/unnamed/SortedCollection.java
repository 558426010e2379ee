package unnamed;

import java.util.Comparator;

/**
 * A collection kept in the order of its comparator.
 */
public abstract class SortedCollection {
    /**
     * Defines the element order; null until assigned.
     */
    public Comparator comparator;
}
