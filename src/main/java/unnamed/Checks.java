/*
 * Throws NullPointerException carrying message when value is null, otherwise returns value
 * unchanged.
 */
package unnamed;

/**
 * Argument checks.
 */
public final class Checks {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
