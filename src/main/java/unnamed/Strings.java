package unnamed;

/** String joining. */
public final class Strings {
    private Strings() {
    }

    /** first + second; a null second reads "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** The three parts joined, in a builder of the given capacity. */
    public static String concat(int capacity, String first, String second, String third) {
        // Capacity only sizes the builder up front; a smaller one grows, so the result is the
        // same.
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
