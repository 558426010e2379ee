package unnamed;

/** A crash-report session's user data: metaDataStore is the metadata store (a MetaDataStore), userId the user id reference. */
public final class UserMetadata {
    /**
     * Both fields are typed Object and null until assigned.
     */
    public Object metaDataStore;
    public Object userId;
}
