package unnamed;

import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class Lists {
    private Lists() {
    }

    /** A fixed-size list of the given items, in order. */
    public static List listOf(Object... items) {
        // The list is backed by items: set writes through to them, while add and remove throw.
        return Arrays.asList(items);
    }

    /** Thrown when a running index has overflowed int. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
