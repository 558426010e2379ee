/*
 * Applies one (view, background resource) entry per display frame. On each Choreographer frame it
 * takes the entry at frameState.value, sets that resource as the ImageView's background, and
 * advances the shared counter. If the background is an AnimationDrawable at positions 0 to 5, it
 * is stored in the matching diceAnim field of the activity. The callback posts itself again until
 * every entry is applied or the activity is no longer alive; in both of those cases it clears the
 * activity's frameCallback.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Choreographer;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivitySix;

import java.util.List;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {

    public final ActivitySix activity;
        /**
         * Shared counter holding the index of the next entry to apply; it is read and advanced
         * only here.
         */
        public final IntHolder frameState;

        public final List frames;

    public AnimationFrameCallback(ActivitySix activity,
                                  IntHolder frameState,
                                  List frames) {
        this.activity = activity;
        this.frameState = frameState;
        this.frames = frames;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ActivitySix context = this.activity;
        if (!context.isAlive()) {
            context.frameCallback = null;
        } else if (this.frameState.value >= this.frames.size()) {
            // Dropped once every frame has been applied.
            context.frameCallback = null;
        } else {
            FloatPair frame = (FloatPair) this.frames.get(this.frameState.value);
            // getClass() throws NullPointerException when the entry holds no view; this is outside
            // the try, so that failure is not swallowed.
            frame.first.getClass();
            ImageView imageView = (ImageView) frame.first;
            int intValue = ((Number) frame.second).intValue();
            // Advanced before the try, so an entry whose resource fails to load is still skipped
            // on the next frame.
            this.frameState.value++;
            try {
                imageView.setBackgroundResource(intValue);
                Drawable background = imageView.getBackground();

                if (background instanceof AnimationDrawable) {
                    // Index of the entry just applied; entries past position 5 still get their
                    // background but are not stored on the activity.
                    switch (this.frameState.value - 1) {
                        case 0:
                            context.diceAnim1 = (AnimationDrawable) background;
                            break;
                        case 1:
                            context.diceAnim2 = (AnimationDrawable) background;
                            break;
                        case 2:
                            context.diceAnim3 = (AnimationDrawable) background;
                            break;
                        case 3:
                            context.diceAnim4 = (AnimationDrawable) background;
                            break;
                        case 4:
                            context.diceAnim5 = (AnimationDrawable) background;
                            break;
                        case 5:
                            context.diceAnim6 = (AnimationDrawable) background;
                            break;
                    }
                }
            } catch (Throwable ignored) {
            }
            // Only this branch re-posts, so the two terminating branches end the frame chain.
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
