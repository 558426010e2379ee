package unnamed;

/** Where a frame callback comes from: handler is the SpringFrameHandler to step. */
public final class FrameCallbackSource {
    /**
     * Typed Object; users cast it to SpringFrameHandler before stepping it.
     */
    public final Object handler;

    public FrameCallbackSource(Object handler) {
        this.handler = handler;
    }
}
