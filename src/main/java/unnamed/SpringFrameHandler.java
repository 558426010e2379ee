package unnamed;

import java.util.ArrayList;

/**
 * Steps every running spring once per frame (TaskDispatcher kind 7 is its frame runnable).
 * Finished springs leave null slots in animations until listChanged compacts them.
 */
public final class SpringFrameHandler {
    public final FrameCallbackSource callbackSource = new FrameCallbackSource(this);
    public final ArrayList animations = new ArrayList();
    /** Start times of springs whose start is delayed. */
    public final CompactMap delayedStarts = new CompactMap();
    /**
     * Starts at the normal scale 1.0 until a scale change arrives.
     */
    public float durationScale = 1.0f;
    /**
     * Set when a spring finishes, so the null slots it leaves get compacted.
     */
    public boolean listChanged;
    /** Holds the registered duration-scale listener (a ScaleChangeListener). */
    public final ValueHolder scaleListenerHolder = new ValueHolder();
    /** Holds the Choreographer. */
    public final ValueHolder choreographerHolder = new ValueHolder();
    /**
     * Kind 7 makes this the frame runnable that steps the springs.
     */
    public final TaskDispatcher frameRunnable = new TaskDispatcher(this, 7);
}
