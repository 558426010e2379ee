package unnamed;

/**
 * Errors of the JSON format.
 */
public final class JsonErrors {
    private JsonErrors() {
    }

    /** A map key whose kind is neither primitive nor enum, while structured keys are not allowed. */
    public static RuntimeException invalidKeyKind(TypeDescriptor keyDescriptor) {
        // Returns the exception rather than throwing it, so the caller must throw it.
        return new IllegalArgumentException("A value of kind '" + keyDescriptor.getKind()
                + "' can't be a JSON map key; allow structured map keys to write such maps as arrays.");
    }
}
