package unnamed;

/** Argument checks of the protobuf writer. */
public final class ProtoChecks {
    private ProtoChecks() {
    }

    /** Throws NullPointerException naming the argument when value is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The argument name becomes the exception message.
            throw new NullPointerException(name);
        }
    }
}
