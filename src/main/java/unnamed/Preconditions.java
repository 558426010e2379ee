package unnamed;

/**
 * Argument checks with formatted messages.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Throws NullPointerException with the template's %s filled by arg when reference is null. */
    public static Object checkNotNull(Object reference, String template, Object arg) {
        if (reference == null) {
            // The message is formatted only on failure, so passing checks do no string formatting.
            throw new NullPointerException(String.format(template, arg));
        }
        return reference;
    }
}
