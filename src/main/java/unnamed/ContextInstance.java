package unnamed;

/** A provider of one fixed instance. */
public final class ContextInstance {
    /**
     * Null until it is assigned.
     */
    public Object instance;
}
