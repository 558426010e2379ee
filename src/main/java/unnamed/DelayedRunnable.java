package unnamed;

import com.elsalor.dicerollsns.ActivityThree;

/**
 * ActivityThree's posted Runnables, chosen by kind: 0 ends a roll (BLUR_MS after the tap: stops
 * the roll animations, shows the new faces and frees the roll), 1 is the interstitial retry
 * posted 30 s after a failed load.
 */
public final class DelayedRunnable implements Runnable {
    public final ActivityThree target;
    public final int kind;

    public DelayedRunnable(ActivityThree target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityThree page = this.target;
        switch (this.kind) {
            case 0:
                page.stopDiceAnimations();
                page.showRollResult();
                // Cleared only after the new faces are shown, so the roll counts as in progress
                // until then.
                page.tickInProgress = false;
                return;
            default:
                // Any kind other than 0 lands here. The finished task is cleared before the
                // refresh, so the page no longer holds it.
                page.interstitialTimeoutTask = null;
                page.refreshInterstitial();
        }
    }
}
