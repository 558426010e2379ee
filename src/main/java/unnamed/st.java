package unnamed;

import java.util.Collection;

/** Collection helpers. */
public final class st {
    private st() {
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int R(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
