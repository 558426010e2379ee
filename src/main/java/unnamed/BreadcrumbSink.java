package unnamed;

/** Receives breadcrumbs into the crash reporter's core. */
public final class BreadcrumbSink {
    /**
     * The crash core that each received breadcrumb is written into.
     */
    public CrashCore core;
}
