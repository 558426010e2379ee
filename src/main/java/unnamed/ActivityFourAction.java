/*
 * Runs ActivityFour's deferred and lazy work through one Function0 class, with kind choosing the
 * branch on each call. Kind 0 is the entry point. It drops any queued runnables tracked in
 * pendingTasks, then schedules the roll animations, ad-break setup, banner, billing and sound
 * steps at rising delays, so they run in the order 5, 6, 8, 9, 10. The getter kinds return boxed
 * values or null when settings is absent. Callers read that null as "no data".
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;

/**
 * ActivityFour's Function0s, chosen by kind: 0 the first-draw start-up (schedules 5, 6, 8, 9, 10),
 * 1..3 the control mark / timer start / active time for AdManager, 4 timer update, 5 roll
 * animations, 6 roll break on, 7 the lazy ShareHelper, 8 banner, 9 billing, 10 dice sound,
 * 11 the rate-me ad after a rating, 12 the break manager, 13 timer reset, 14 the roll button,
 * any other the break state.
 */
public final class ActivityFourAction implements Function0 {
    public final ActivityFour target;
    public final int kind;

    public ActivityFourAction(ActivityFour target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ActivityFour page = this.target;
        StateHolder settings = page.settings;
        switch (this.kind) {
            case 0:
                if (page.isActive()) {
                    try {
                        page.reportFullyDrawn();
                    } catch (Throwable ignore) {
                    }
                }
                // Removes every runnable listed in pendingTasks from delayHandler and then empties
                // the list, so steps queued by an earlier pass do not fire next to the ones
                // scheduled below.
                for (Runnable r : page.pendingTasks) {
                    page.delayHandler.removeCallbacks(r);
                }
                page.pendingTasks.clear();
                page.runDelayed(16L, new ActivityFourAction(page, 5));
                page.runDelayed(250L, new ActivityFourAction(page, 6));
                page.runDelayed(450L, new ActivityFourAction(page, 8));
                page.runDelayed(850L, new ActivityFourAction(page, 9));
                page.runDelayed(1300L, new ActivityFourAction(page, 10));
                return UnitResult.INSTANCE;
            case 1:
                // Kinds 1 to 3 box the stored value for the Function0 caller; with no settings the
                // caller receives null, not zero.
                return settings != null ? Integer.valueOf(settings.getControlMark()) : null;
            case 2:
                return settings != null ? Long.valueOf(settings.getStartedAt()) : null;
            case 3:
                // elapsedRealtime is monotonic and ignores wall-clock changes, so the active time
                // is not thrown off when the user changes the device clock.
                return settings != null ? Long.valueOf(settings.computeActiveTime(SystemClock.elapsedRealtime())) : null;
            case 4:
                page.updateTimers(SystemClock.elapsedRealtime());
                return UnitResult.INSTANCE;
            case 5: {
                // The two roll animations alternate over the dice: roll, roll_2, roll, roll_2.
                ImageView[] dice = {page.binding.dice1, page.binding.dice2, page.binding.dice3, page.binding.dice4};
                for (int i = 0; i < dice.length; i++) {
                    ImageView die = dice[i];
                    try {
                        die.setBackgroundResource(i % 2 == 0 ? R.drawable.animation_roll : R.drawable.animation_roll_2);
                        Drawable background = die.getBackground();
                        // Only an AnimationDrawable background is stored; otherwise the page's
                        // field for that die keeps its earlier value.
                        if (background instanceof AnimationDrawable) {
                            AnimationDrawable roll = (AnimationDrawable) background;
                            if (i == 0) page.diceImageAnimation1 = roll;
                            else if (i == 1) page.diceImageAnimation2 = roll;
                            else if (i == 2) page.diceImageAnimation3 = roll;
                            else page.diceImageAnimation4 = roll;
                        }
                    } catch (Resources.NotFoundException e) {
                        // A failure on one die shows the error image for that die only; the loop
                        // goes on with the next die.
                        die.setImageResource(R.drawable.animation_roll_err);
                    } catch (Exception e) {
                        die.setImageResource(R.drawable.animation_roll_err);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 6:
                page.adBreak.setAdsAllowed(page.isAdAllowed());
                // Set after the ad-break manager has learned whether ads are allowed, so code
                // reading adBreakReady sees that value already applied.
                page.adBreakReady = true;
                return UnitResult.INSTANCE;
            case 7:
                // Builds a new ShareHelper on each call; kind 11 is passed as its callback, so
                // finishing a rating may show the rate-me ad.
                return new ShareHelper(page, new ActivityFourAction(page, 11));
            case 8:
                try {
                    if (page.isAdFree()) {
                        page.hideBanner();
                    } else {
                        page.showBreakScreen();
                    }
                    // These flags are written only when the banner branch above did not throw; any
                    // exception is swallowed and leaves them at their earlier values.
                    page.resumed = true;
                    page.lastAdAllowed = page.isAdAllowed();
                    page.lastAdFree = page.isAdFree();
                } catch (Exception ignore) {
                }
                return UnitResult.INSTANCE;
            case 9:
                try {
                    if (page.billing != null) {
                        page.billing.startConnection(new ActivityFourCallback(page, 3));
                    }
                    // The price load is requested whether or not billing exists; any exception
                    // from either call goes to CrashReporter and does not reach the caller.
                    page.requestPriceLoad();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                return UnitResult.INSTANCE;
            case 10:
                page.initSound();
                return UnitResult.INSTANCE;
            case 11:
                if (settings != null && settings.isInterOnRate()) {
                    InterstitialAd ad = page.rateMeInterstitialAd;
                    if (ad != null) {
                        // Callback kind 2 clears rateMeInterstitialAd when the ad shows, is
                        // dismissed or fails, so the same ad is never shown twice.
                        ad.setFullScreenContentCallback(new ActivityFourCallback(page, 2));
                        ad.show(page);
                    }
                }
                return UnitResult.INSTANCE;
            case 12:
                return page.adBreak;
            case 13: {
                long now = SystemClock.elapsedRealtime();
                // The timer is reset even when the page is not resumed; one shared now keeps the
                // reset, the session start and updateTimers at the same instant.
                if (settings != null) settings.resetTimer(now);
                // A new session starts only while the page is resumed.
                if (page.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0 && settings != null) {
                    settings.startSession(now);
                }
                page.updateTimers(now);
                return UnitResult.INSTANCE;
            }
            case 14:
                return page.binding.clickMeButton;
            default:
                // Any kind not listed above falls here and syncs the break state.
                page.syncBreakState();
                return UnitResult.INSTANCE;
        }
    }
}
