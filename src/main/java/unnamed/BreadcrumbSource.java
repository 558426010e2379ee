package unnamed;

/** Takes the receiver that analytics events are written to as breadcrumbs. */
public interface BreadcrumbSource {
    /**
     * Takes the sink that later analytics events are written to.
     */
    void registerReceiver(BreadcrumbSink sink);
}
