package unnamed;

/**
 * Buffers reads from a ByteSource.
 */
public final class BufferedByteSource implements BufferedInput {
    /**
     * The source that reads are buffered from; fixed at construction.
     */
    public final ByteSource source;

    public BufferedByteSource(ByteSource source) {
        this.source = source;
    }
}
