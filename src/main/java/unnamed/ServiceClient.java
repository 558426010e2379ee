package unnamed;

/** The default product of StateHolder.get(), built from a ServiceConfig. */
public final class ServiceClient {
    public final ServiceConfig config;

    public ServiceClient(ServiceConfig config) {
        // The config is final and kept as given.
        this.config = config;
    }
}
