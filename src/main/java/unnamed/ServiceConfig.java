package unnamed;

/** The configuration a ServiceClient is built from. */
public final class ServiceConfig {
}
