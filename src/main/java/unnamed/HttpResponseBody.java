package unnamed;

/**
 * An HTTP response body: its length (-1 if unknown), media type (null if unknown) and source.
 */
public abstract class HttpResponseBody {
    /**
     * Returns -1 when the length is unknown, so check before using it as a size.
     */
    public abstract long contentLength();

    public abstract ContentMediaType contentType();

    public abstract BufferedInput source();
}
