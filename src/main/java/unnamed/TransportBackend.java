package unnamed;

/** A transport backend. */
public interface TransportBackend {
}
