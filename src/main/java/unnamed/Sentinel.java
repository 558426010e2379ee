package unnamed;

/**
 * Marker values of the sparse collections.
 */
public final class Sentinel {
    /** Stored in place of a removed value until the arrays are compacted. */
    public static final Object DELETED = new Object();

    /**
     * DELETED is compared by identity, so it equals no stored value.
     */
    private Sentinel() {
    }
}
