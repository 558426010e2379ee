package unnamed;

import android.animation.ValueAnimator;

/** Told when the animator duration scale changes. */
public interface ScaleChangeListener extends ValueAnimator.DurationScaleChangeListener {
}
