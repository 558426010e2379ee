package unnamed;

/** Provides one instance (a dependency-injection provider). */
public interface InstanceProvider {
    /**
     * Returns Object, so each caller casts to the type it expects.
     */
    Object get();
}
