/*
 * Wraps a Runnable as a Choreographer frame callback; each frame it is posted for runs the
 * runnable, ignoring the frame time.
 */
package unnamed;

import android.view.Choreographer;

/** Runs a Runnable on the next frame. */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameCallbackAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
