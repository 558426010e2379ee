package unnamed;

/** String helpers. */
public final class yu0 {
    private yu0() {
    }

    /** prefix followed by value's text. */
    public static String K(Object value, String prefix) {
        return prefix + value;
    }
}
