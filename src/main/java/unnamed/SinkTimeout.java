package unnamed;

/**
 * The timeout of a StreamSink; a fresh one has no deadline.
 */
public class SinkTimeout {
}
