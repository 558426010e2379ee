package unnamed;

/**
 * A request body whose bytes are already in a DataBuffer (kind 1), with its media type and length.
 */
public final class BufferedBody {
    public final ContentMediaType contentType;
    public final long contentLength;
    public final DataBuffer buffer;
    /**
     * The body's kind tag; a body held in a DataBuffer like this is kind 1.
     */
    public final int kind;

    public BufferedBody(ContentMediaType contentType, long contentLength, DataBuffer buffer, int kind) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.buffer = buffer;
        this.kind = kind;
    }
}
