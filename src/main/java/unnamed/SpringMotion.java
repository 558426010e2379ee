package unnamed;

import java.util.ArrayList;

/** A value animated by a spring. */
public abstract class SpringMotion {
    /**
     * Shared by every spring through getFrameHandler.
     */
    private static SpringFrameHandler frameHandler;

    public float value;
    public float velocity;
    /** The time of the last frame, 0 before the first frame. */
    public long lastFrameTime;
    public boolean running;
    public boolean skipToEndRequested;
    /** A final position set while running; Float.MAX_VALUE when none is pending. */
    public float pendingFinalPosition = Float.MAX_VALUE;
    public SpringParams force;
    public final ArrayList endListeners = new ArrayList();

    /** Publishes the value. */
    public abstract void setValue(float value);

    public static SpringFrameHandler getFrameHandler() {
        // Created on first use; the check is unsynchronized, so call this from one thread.
        if (frameHandler == null) {
            frameHandler = new SpringFrameHandler();
        }
        return frameHandler;
    }
}
