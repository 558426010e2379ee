package unnamed;

/**
 * A library name and version, as registered for the platform user agent.
 */
public final class VersionEntry {
    /**
     * Both parts are fixed at construction.
     */
    public final String libraryName;
    public final String version;

    public VersionEntry(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
