package unnamed;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivitySix;

/**
 * Posted runnables of ActivityFive and ActivitySix. page picks the activity (0 Five, 3 Six);
 * kind picks the step: Five 0 / Six 1 end the roll 1000 ms after it started, Five 1 / Six 0
 * retry the page-change interstitial 30 s after a failed load.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int page;
    public final int kind;

    public ActivityRunnable(ActivityFive activity, int kind) {
        this.target = activity;
        this.page = 0;
        this.kind = kind;
    }

    public ActivityRunnable(ActivitySix activity, int kind) {
        this.target = activity;
        this.page = 3;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.page) {
            case 0: {
                ActivityFive activity = (ActivityFive) this.target;
                if (this.kind == 0) {
                    activity.stopDiceAnimations();
                    activity.rollAndSave();
                    activity.rollInProgress = false;
                    return;
                }
                activity.interstitialRetryTask = null;
                activity.refreshInterstitial();
                return;
            }
            default: {
                ActivitySix activity = (ActivitySix) this.target;
                if (this.kind == 1) {
                    activity.clearDiceAnimation();
                    activity.rollAndSave();
                    activity.rolling = false;
                    return;
                }
                activity.interstitialTimeout = null;
                activity.refreshInterstitial();
                return;
            }
        }
    }
}
