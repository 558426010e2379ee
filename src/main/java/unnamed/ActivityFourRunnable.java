package unnamed;

import com.elsalor.dicerollsns.ActivityFour;

/**
 * ActivityFour's posted runnables: kind 0 ends the roll 1000 ms after it started, kind 1 retries
 * the page-change interstitial 30 s after a failed load.
 */
public final class ActivityFourRunnable implements Runnable {
    public final ActivityFour target;
    public final int kind;

    public ActivityFourRunnable(ActivityFour target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ActivityFour page = this.target;
        if (this.kind == 0) {
            page.stopDiceAnimations();
            page.rollAndSave();
            page.rollInProgress = false;
            return;
        }
        page.interstitialRetryTask = null;
        page.updateInterstitialState();
    }
}
