package unnamed;

import java.util.Comparator;

/**
 * The natural ordering of Comparable values.
 */
public final class NaturalOrder implements Comparator {
    public static final NaturalOrder INSTANCE = new NaturalOrder();

    @Override
    public int compare(Object first, Object second) {
        // Non-Comparable values throw ClassCastException; a null first argument throws
        // NullPointerException.
        return ((Comparable) first).compareTo(second);
    }
}
