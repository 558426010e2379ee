package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;

/** Picks items out of a list. */
public final class ListUtils {
    /**
     * One shared Random; java.util.Random is thread-safe but contends under heavy concurrent use.
     */
    private static final Random RANDOM = new Random();

    private ListUtils() {
    }

    /** An item chosen at random; the list must not be empty. */
    public static Object randomElement(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        // nextInt(size) gives 0 to size - 1; for example, size 4 picks an index from 0 to 3.
        return list.get(RANDOM.nextInt(list.size()));
    }

    /** The first item; the list must not be empty. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
