package unnamed;

/**
 * Turns an event into the payload a transport sends.
 */
public interface PayloadTransformer {
    /**
     * Returns Object, so each transport must cast the payload to the type it expects.
     */
    Object apply(Object event);
}
