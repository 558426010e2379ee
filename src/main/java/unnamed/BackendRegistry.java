package unnamed;

/** Finds transport backends by name. */
public interface BackendRegistry {
    /** The backend named name, or null when none is registered. */
    TransportBackend get(String name);
}
