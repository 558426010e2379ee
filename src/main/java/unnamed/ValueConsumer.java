package unnamed;

/** Accepts one value. */
public interface ValueConsumer {
    /**
     * Takes one value per call.
     */
    void accept(Object value);
}
