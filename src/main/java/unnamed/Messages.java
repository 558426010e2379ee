package unnamed;

/**
 * Message building.
 */
public final class Messages {
    private Messages() {
    }

    /** prefix followed by value. */
    public static String format(int value, String prefix) {
        // value follows prefix with no separator: format(5, "n=") gives "n=5".
        return prefix + value;
    }
}
