package unnamed;

/**
 * The storage every ShareHelper creates for itself (kind 5).
 */
public final class DefaultStorage implements StorageProvider {
    public final int kind;

    public DefaultStorage(int kind) {
        // kind is stored as given; ShareHelper passes 5.
        this.kind = kind;
    }
}
