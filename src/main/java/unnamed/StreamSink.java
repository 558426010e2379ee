package unnamed;

import java.io.OutputStream;

/**
 * A sink writing to an output stream under a timeout; kind 1 is a file sink.
 */
public final class StreamSink {
    public final int kind;
    public final OutputStream out;
    /**
     * The timeout that bounds writes to out.
     */
    public final SinkTimeout timeout;

    public StreamSink(int kind, OutputStream out, SinkTimeout timeout) {
        this.kind = kind;
        this.out = out;
        this.timeout = timeout;
    }
}
