package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves a die along one axis as its animator runs: an even kind sets the X translation, an odd
 * kind the Y translation (Main 10/11, One 4/5, Six 6/7, Three 8/9, Five 0/1, Four 2/3).
 */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public AnimatorUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; any other type fails this cast.
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        // Parity picks the axis: kind 10 moves X and kind 11 moves Y.
        if (this.kind % 2 == 0) {
            this.view.setTranslationX(value);
        } else {
            this.view.setTranslationY(value);
        }
    }
}
