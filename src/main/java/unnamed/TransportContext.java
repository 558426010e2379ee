package unnamed;

/** A transport context; backendName is its backend name. */
public final class TransportContext {
    /**
     * Null until assigned.
     */
    public String backendName;
}
