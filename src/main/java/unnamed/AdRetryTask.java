package unnamed;

import android.graphics.drawable.AnimationDrawable;

import com.elsalor.dicerollsns.ActivityOne;

/**
 * ActivityOne's posted steps: 0 the end of a roll 1000 ms after it started, 1 the page-change
 * interstitial retry 30 s after a failed load.
 */
public final class AdRetryTask implements Runnable {
    public final ActivityOne activity;
    public final int kind;

    public AdRetryTask(ActivityOne activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityOne one = this.activity;
        switch (this.kind) {
            case 0: {
                // The animation stops, the face and the sum show, and the next roll is accepted.
                AnimationDrawable animation = one.diceAnimation;
                if (animation != null) {
                    animation.stop();
                }
                // The result is shown before rollInProgress is cleared, so a new roll cannot start
                // mid-update.
                one.rollDice();
                one.rollInProgress = false;
                return;
            }
            // Every kind other than 0 counts as the interstitial retry.
            default:
                // Cleared first, so no retry is recorded as pending when the load is tried again.
                one.interstitialTimeout = null;
                one.maybeLoadInterstitial();
        }
    }
}
