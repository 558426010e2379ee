package unnamed;

/**
 * Reads a cache snapshot's body stream on behalf of the response body it belongs to.
 */
public final class SnapshotForwardingSource implements ByteSource {
    public final ByteSource delegate;
    /**
     * Reads go to delegate; body ties them to the owning response.
     */
    public final ResponseBodyImpl body;

    public SnapshotForwardingSource(ByteSource delegate, ResponseBodyImpl body) {
        this.delegate = delegate;
        this.body = body;
    }
}
