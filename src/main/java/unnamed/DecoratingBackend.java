package unnamed;

/** A transport backend that decorates events before they are stored. */
public abstract class DecoratingBackend implements TransportBackend {
    /**
     * Whatever this returns is the event that gets stored.
     */
    public abstract TransportEvent decorate(TransportEvent event);
}
