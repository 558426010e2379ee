package unnamed;

/**
 * Context a component registrar is created with.
 */
public final class RegistrarContext {
}
