/*
 * Runs one ActivityOne step per invoke call, the step fixed by the kind given at construction, so
 * each posted callback or supplier is its own small instance. Every call reads activity.settings
 * afresh. That value may be null, and steps that need it then skip their work or return null. Step
 * 10 clears earlier queued work and posts steps 12 to 16 with delays rising from 16 ms to 1300 ms.
 * Steps 14 and 15 catch their own exceptions, so a failure there does not escape the call.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.R;

import kotlin.jvm.functions.Function0;

/**
 * ActivityOne's Function0 steps, chosen by kind: 1 the lazy links helper and 11 its rate-me
 * follow-up, 10 the first-draw start-up that schedules 12–16, and 2–9 the suppliers handed to the
 * roll-break {@link AdManager}.
 */
public final class ActivityOneAction implements Function0 {
    public final ActivityOne activity;
    public final int kind;

    public ActivityOneAction(ActivityOne activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ActivityOne one = this.activity;
        StateHolder settings = one.settings;
        switch (this.kind) {
            case 1:
                // The helper is handed a fresh kind-11 step; when that step runs is up to
                // ShareHelper.
                return new ShareHelper(one, new ActivityOneAction(one, 11));
            case 2:
                return one.adBreak;
            case 3: {
                // The break has ended: the timer restarts, and counts again only while resumed.
                long now = SystemClock.elapsedRealtime();
                if (settings != null) {
                    settings.resetTimer(now);
                    // Only a lifecycle state at or after RESUMED in LifecycleState's order starts
                    // a session, so a break that ends while the page is not resumed restarts the
                    // timer without starting one.
                    if (one.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                        settings.startSession(now);
                    }
                }
                // Runs even when settings is null, with the same now used above.
                one.updateTimers(now);
                return UnitResult.INSTANCE;
            }
            case 4:
                return one.binding.rollButton;
            case 5:
                one.updateAdBreak();
                return UnitResult.INSTANCE;
            case 6:
                // Returns null rather than a default when settings is absent; kinds 7 and 8 follow
                // the same rule.
                return settings != null ? Integer.valueOf(settings.getControlMark()) : null;
            case 7:
                return settings != null ? Long.valueOf(settings.getStartedAt()) : null;
            case 8:
                return settings != null
                        ? Long.valueOf(settings.computeActiveTime(SystemClock.elapsedRealtime())) : null;
            case 9:
                one.updateTimers(SystemClock.elapsedRealtime());
                return UnitResult.INSTANCE;
            case 10: {
                // reportFullyDrawn is skipped once the page is not alive, and any Throwable it
                // raises is ignored so the scheduling below still runs.
                if (one.isAlive()) {
                    try {
                        one.reportFullyDrawn();
                    } catch (Throwable ignored) {
                    }
                }
                // Tasks still listed from an earlier pass are removed from animHandler and the
                // list is emptied, so they cannot run alongside the chain posted next.
                for (Runnable task : one.pendingCallbacks) {
                    one.animHandler.removeCallbacks(task);
                }
                one.pendingCallbacks.clear();
                // Roll animation, ad break, banner, billing, then the sound.
                one.postDelayedCallback(16L, new ActivityOneAction(one, 12));
                one.postDelayedCallback(250L, new ActivityOneAction(one, 13));
                one.postDelayedCallback(450L, new ActivityOneAction(one, 14));
                one.postDelayedCallback(850L, new ActivityOneAction(one, 15));
                one.postDelayedCallback(1300L, new ActivityOneAction(one, 16));
                return UnitResult.INSTANCE;
            }
            case 11: {
                // The rate dialog closed: the rate-me interstitial shows when allowed and loaded.
                InterstitialAd ad = one.rateMeAd;
                // All three conditions must hold; otherwise nothing is shown and the step still
                // returns Unit.
                if (settings != null && settings.isInterOnRate() && ad != null) {
                    ad.setFullScreenContentCallback(new FullScreenCallbackAdapter(one, 1));
                    ad.show(one);
                }
                return UnitResult.INSTANCE;
            }
            case 12:
                // Null when the drawable is missing or is not an AnimationDrawable.
                one.diceAnimation = rollAnimation(one.binding.diceImage);
                return UnitResult.INSTANCE;
            case 13:
                // The ads permission is set on the break before the break is marked active.
                one.adBreak.setAdsAllowed(one.areAdsAllowed());
                one.adBreakActive = true;
                return UnitResult.INSTANCE;
            case 14:
                try {
                    if (one.isPremium()) {
                        one.resetAds();
                    } else {
                        one.showLoadingOverlay();
                    }
                    // These three fields are set only when neither branch above threw, recording
                    // the ads and premium state seen at this moment.
                    one.bannerVisible = true;
                    one.lastAdsAllowed = one.areAdsAllowed();
                    one.lastPremium = one.isPremium();
                } catch (Exception ignored) {
                }
                return UnitResult.INSTANCE;
            case 15:
                try {
                    // Without a billing client the connection is skipped, but the price load still
                    // runs.
                    if (one.billing != null) {
                        one.billing.startConnection(new ActivityOneCallback(one, 4));
                    }
                    one.loadPrice();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                return UnitResult.INSTANCE;
            case 16:
                one.initAudio();
                return UnitResult.INSTANCE;
            default:
                // Any kind not listed, including 0, ends up here.
                ErrorLogger.report();
                return UnitResult.INSTANCE;
        }
    }

    /** Puts the roll animation behind the die; null (and the error image) when it is none. */
    private static AnimationDrawable rollAnimation(ImageView die) {
        // Only a NotFoundException sets the error image; a background that is not an
        // AnimationDrawable gives null with no error image.
        try {
            die.setBackgroundResource(R.drawable.animation_roll);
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
