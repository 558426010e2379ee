package unnamed;

import com.elsalor.dicerollsns.MainActivity;

/**
 * MainActivity's posted steps: 0 ({@code MainActivity.NONE}) the page-change interstitial retry
 * 30 s after a failed load, 1 the end of a roll 1000 ms after it started.
 */
public final class StepRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public StepRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity main = this.activity;
        switch (this.kind) {
            case 0:
                // Cleared first, so no retry counts as pending while the interstitial reloads.
                main.interstitialTimeoutTask = null;
                main.refreshInterstitial();
                return;
            default:
                // The animations stop, the faces and the sum show, and the next roll is accepted.
                main.stopDiceAnimations();
                main.rollDiceNumbers();
                // Cleared last, after the faces and sum show, so no roll starts mid-update.
                main.rollInProgress = false;
        }
    }
}
