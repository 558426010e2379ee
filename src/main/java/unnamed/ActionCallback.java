/*
 * Runs one of MainActivity's steps, picked by the kind fixed at construction, through the single
 * invoke method. Kinds 0, 2, 4, 5 and 6 return a value read from the activity or its settings; the
 * others act on the activity and return UnitResult.INSTANCE. Kind 10 clears the queued tasks and
 * then schedules kinds 11 to 15 at rising delays, so start-up work is spread over about 1.3 s
 * after first draw.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.MainActivity;
import com.elsalor.dicerollsns.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * MainActivity's Function0 steps, chosen by kind: 8 the lazy links helper and 9 its rate-me
 * follow-up, 10 the first-draw start-up that schedules 11–15, and 0–7 the suppliers handed to the
 * roll-break {@link AdManager}.
 */
public final class ActionCallback implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity main = this.activity;
        StateHolder settings = main.settings;
        // settings may be null; every case that reads it checks first, and kinds 4 to 6 then
        // return null instead of a number.
        switch (this.kind) {
            case 0:
                return main.adBreak;
            case 1: {
                // The break has ended: the timer restarts, and counts again only while resumed.
                long now = SystemClock.elapsedRealtime();
                if (settings != null) {
                    settings.resetTimer(now);
                    // Counts any lifecycle state at or after RESUMED in the enum's order, so a
                    // paused page restarts the timer without starting a session.
                    if (main.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                        settings.startSession(now);
                    }
                }
                // Runs even when settings is null, so the timer views still refresh.
                main.updateTimers(now);
                return UnitResult.INSTANCE;
            }
            case 2:
                return main.binding.rollButton;
            case 3:
                main.updateAdBreakState();
                return UnitResult.INSTANCE;
            case 4:
                return settings != null ? Integer.valueOf(settings.getControlMark()) : null;
            case 5:
                return settings != null ? Long.valueOf(settings.getStartedAt()) : null;
            case 6:
                return settings != null
                        ? Long.valueOf(settings.computeActiveTime(SystemClock.elapsedRealtime())) : null;
            case 7:
                main.updateTimers(SystemClock.elapsedRealtime());
                return UnitResult.INSTANCE;
            case 8:
                // A fresh kind 9 callback goes into the helper, so closing the rate dialog comes
                // back to case 9 on this same activity.
                return new ShareHelper(main, new ActionCallback(main, 9));
            case 9: {
                // The rate dialog closed: the rate-me interstitial shows when allowed and loaded.
                InterstitialAd ad = main.rateMeInterstitialAd;
                if (settings != null && settings.isInterOnRate() && ad != null) {
                    // The content callback is attached before show so it receives the show result.
                    ad.setFullScreenContentCallback(new ActivityAdCallback(main, 1));
                    ad.show(main);
                }
                return UnitResult.INSTANCE;
            }
            case 10: {
                // reportFullyDrawn is skipped for a dead activity, and any Throwable it raises is
                // dropped so the start-up tasks are still scheduled.
                if (main.isActivityAlive()) {
                    try {
                        main.reportFullyDrawn();
                    } catch (Throwable ignored) {
                    }
                }
                ArrayList<Runnable> pending = main.pendingTasks;
                // Removing each listed task from the handler and then clearing the list means a
                // second kind 10 run leaves no duplicate start-up tasks behind.
                for (Runnable task : pending) {
                    main.taskHandler.removeCallbacks(task);
                }
                pending.clear();
                // Roll animations, ad break, banner, billing, then the sound.
                main.postDelayedTask(16L, new ActionCallback(main, 11));
                // Each delay counts from this call, not from the previous task: kind 11 runs at 16
                // ms and kind 15 at 1300 ms.
                main.postDelayedTask(250L, new ActionCallback(main, 12));
                main.postDelayedTask(450L, new ActionCallback(main, 13));
                main.postDelayedTask(850L, new ActionCallback(main, 14));
                main.postDelayedTask(1300L, new ActionCallback(main, 15));
                return UnitResult.INSTANCE;
            }
            case 11:
                // Either field ends up null when the drawable is missing or is not an
                // AnimationDrawable.
                main.diceImageAnimation1 = rollAnimation(main.binding.diceImage1, R.drawable.animation_roll);
                main.diceImageAnimation2 = rollAnimation(main.binding.diceImage2, R.drawable.animation_roll_2);
                return UnitResult.INSTANCE;
            case 12:
                // The permission is set on the ad break before adBreakEnabled becomes true.
                main.adBreak.setAdsAllowed(main.isAdAllowed());
                main.adBreakEnabled = true;
                return UnitResult.INSTANCE;
            case 13:
                try {
                    if (main.isAdsRemoved()) {
                        main.hideBillingPanel();
                    } else {
                        main.showAdBreak();
                    }
                    main.bannerEnabled = true;
                    // If any earlier call throws, these assignments are skipped and the exception
                    // is dropped without being reported.
                    main.priceState = main.isAdAllowed();
                    main.lastPremium = main.isAdsRemoved();
                } catch (Exception ignored) {
                }
                return UnitResult.INSTANCE;
            case 14:
                try {
                    if (main.billing != null) {
                        // With no billing client only the connection is skipped; loadPrice still
                        // runs, and a failure in either goes to CrashReporter.
                        main.billing.startConnection(new ResultCallback(main, 4));
                    }
                    main.loadPrice();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                return UnitResult.INSTANCE;
            case 15:
                main.initMobileAds();
                return UnitResult.INSTANCE;
            default:
                ErrorLogger.report();
                return UnitResult.INSTANCE;
        }
    }

    /** Puts the roll animation behind a die; null (and the error image) when it is none. */
    private static AnimationDrawable rollAnimation(ImageView die, int resId) {
        try {
            // A missing resource throws NotFoundException, which sets the error image; a
            // background of another type returns null with no error image.
            die.setBackgroundResource(resId);
            Drawable background = die.getBackground();
            if (background instanceof AnimationDrawable) {
                return (AnimationDrawable) background;
            }
        } catch (Resources.NotFoundException ignored) {
            die.setImageResource(R.drawable.animation_roll_err);
        }
        return null;
    }
}
