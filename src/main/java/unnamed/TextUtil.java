package unnamed;

/** String helpers. */
public final class TextUtil {
    private TextUtil() {
    }

    /** first + second; a null second reads "null". */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder holding prefix + value + separator, for the caller to finish (added by LIB-3). */
    public static StringBuilder builder(int value, String prefix, String separator) {
        // e.g. builder(5, "x=", ", ") gives "x=5, " for the caller to append to.
        return new StringBuilder(prefix).append(value).append(separator);
    }

    /** prefix + first + separator + second (added by LIB-3). */
    public static String pairMessage(int first, int second, String prefix, String separator) {
        // e.g. pairMessage(3, 4, "size ", "x") gives "size 3x4".
        return prefix + first + separator + second;
    }
}
