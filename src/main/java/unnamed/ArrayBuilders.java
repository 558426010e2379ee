package unnamed;

/**
 * Helpers for PrimitiveArrayBuilder.
 */
public final class ArrayBuilders {
    private ArrayBuilders() {
    }

    /** Makes room for one more element. */
    public static void checkCapacity(PrimitiveArrayBuilder builder) {
        // Asks for room at position + 1, one slot past the current position.
        builder.ensureCapacity(builder.getPosition() + 1);
    }
}
