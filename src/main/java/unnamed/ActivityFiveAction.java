/*
 * Runs one of several deferred actions for ActivityFive, picked by the actionId fixed at
 * construction, each time invoke is called as a Kotlin no-argument function. Action 0 restarts a
 * timed startup chain: it cancels the runnables in the activity's pendingRunnables list and
 * schedules actions 5, 6, 8, 9 and 10 through runDelayed. Action 7 builds a ShareHelper whose
 * callback is action 11. The other ids read or change state held on the activity, such as
 * settings, binding, adBreak and billing, and return either a value or UnitResult.INSTANCE.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ActivityFiveAction implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 14 have their own cases; every other value,
     * including negatives, runs syncBreakState.
     */
    public final int actionId;
    public final ActivityFive activity;

    public ActivityFiveAction(ActivityFive activityFive, int i) {
        this.actionId = i;
        this.activity = activityFive;
    }

    @Override
    public final Object invoke() {
        Object obj;
        int i = this.actionId;
        ActivityFive activityFive = this.activity;
        switch (i) {
            case 0:
                int i2 = ActivityFive.DEFAULT_MODE;
                // reportFullyDrawn is tried only while the activity reports itself active. Any
                // Throwable from it is swallowed, so the rescheduling below still runs.
                if (activityFive.isActivityActive()) {
                    try {
                        activityFive.reportFullyDrawn();
                    } catch (Throwable unused) {
                    }
                }
                // Cancel previously scheduled steps, then schedule the startup sequence again
                ArrayList pendingRunnables = activityFive.pendingRunnables;
                int size = pendingRunnables.size();
                int index = 0;
                // Each Runnable is taken off delayHandler before the list is emptied. Clearing the
                // list first would drop the references needed to cancel them.
                while (index < size) {
                    Object item = pendingRunnables.get(index);
                    index++;
                    Runnable runnable = (Runnable) item;
                    activityFive.delayHandler.removeCallbacks(runnable);
                }
                pendingRunnables.clear();
                // The delays fix the order of the startup steps: dice animations at 16 ms,
                // ad-break setup at 250, banner or break screen at 450, billing at 850 and ad SDK
                // init at 1300.
                activityFive.runDelayed(16L, new ActivityFiveAction(activityFive, 5));
                activityFive.runDelayed(250L, new ActivityFiveAction(activityFive, 6));
                activityFive.runDelayed(450L, new ActivityFiveAction(activityFive, 8));
                activityFive.runDelayed(850L, new ActivityFiveAction(activityFive, 9));
                activityFive.runDelayed(1300L, new ActivityFiveAction(activityFive, 10));
                return UnitResult.INSTANCE;
            case 1:
                // Cases 1 to 3 return null instead of throwing when settings has not been set, so
                // a caller must handle a null result.
                StateHolder stateHolder = activityFive.settings;
                if (stateHolder != null) {
                    obj = Integer.valueOf(stateHolder.getControlMark());
                } else {
                    obj = null;
                }
                return obj;
            case 2:
                StateHolder stateHolder2 = activityFive.settings;
                if (stateHolder2 != null) {
                    obj = Long.valueOf(stateHolder2.getStartedAt());
                } else {
                    obj = null;
                }
                return obj;
            case 3:
                StateHolder stateHolder3 = activityFive.settings;
                if (stateHolder3 != null) {
                    // Active time is measured against the current elapsedRealtime, the same
                    // monotonic clock that cases 4 and 13 use.
                    obj = Long.valueOf(stateHolder3.computeActiveTime(SystemClock.elapsedRealtime()));
                } else {
                    obj = null;
                }
                return obj;
            case 4:
                int i3 = ActivityFive.DEFAULT_MODE;
                activityFive.updateTimers(SystemClock.elapsedRealtime());
                return UnitResult.INSTANCE;
            case 5:
                Integer rollAnimation2 = Integer.valueOf(R.drawable.animation_roll_2);
                Integer rollAnimation = Integer.valueOf(R.drawable.animation_roll);
                ActivityFiveBinding diceBinding = activityFive.binding;
                if (diceBinding == null) {
                    // throwUninitialized names the missing property. The throw null after it keeps
                    // the method from falling through even if the helper returns.
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                int position = 0;
                // List position decides which diceImageAnimation field a drawable lands in: positions 0
                // to 4 map to diceImageAnimation1 to 5, so reordering the list reassigns them. The two
                // roll resources alternate between neighbouring views.
                for (Object entry : Lists.listOf(new FloatPair[]{new FloatPair(diceBinding.dice1, rollAnimation), new FloatPair(diceBinding.dice2, rollAnimation2), new FloatPair(diceBinding.dice3, rollAnimation), new FloatPair(diceBinding.dice4, rollAnimation2), new FloatPair(diceBinding.dice5, rollAnimation)})) {
                    int nextPosition = position + 1;
                    // position goes negative only if the counter overflows. In that case
                    // throwIndexOverflow is called, so no field is assigned with a wrapped index.
                    if (position < 0) {
                        Lists.throwIndexOverflow();
                        throw null;
                    }
                    FloatPair floatPair = (FloatPair) entry;
                    Object diceObject = floatPair.first;
                    // getClass() here only throws NullPointerException if the pair holds a null
                    // view.
                    diceObject.getClass();
                    ImageView diceView = (ImageView) diceObject;
                    int intValue = ((Number) floatPair.second).intValue();
                    try {
                        diceView.setBackgroundResource(intValue);
                        Drawable drawable = diceView.getBackground();
                        // Only an AnimationDrawable background is stored. A resource that yields
                        // any other drawable leaves the matching diceImageAnimation field
                        // unchanged.
                        if (drawable instanceof AnimationDrawable) {
                            if (position != 0) {
                                if (position != 1) {
                                    if (position != 2) {
                                        if (position != 3) {
                                            if (position == 4) {
                                                activityFive.diceImageAnimation5 = (AnimationDrawable) drawable;
                                            }
                                        } else {
                                            activityFive.diceImageAnimation4 = (AnimationDrawable) drawable;
                                        }
                                    } else {
                                        activityFive.diceImageAnimation3 = (AnimationDrawable) drawable;
                                    }
                                } else {
                                    activityFive.diceImageAnimation2 = (AnimationDrawable) drawable;
                                }
                            } else {
                                activityFive.diceImageAnimation1 = (AnimationDrawable) drawable;
                            }
                        }
                    } catch (Resources.NotFoundException unused) {
                        diceView.setImageResource(R.drawable.animation_roll_err);
                    } catch (Exception unused2) {
                        diceView.setImageResource(R.drawable.animation_roll_err);
                    }
                    position = nextPosition;
                }
                return UnitResult.INSTANCE;
            case 6:
                AdBreakManager adBreakManager = activityFive.adBreak;
                if (adBreakManager != null) {
                    // The current ad permission is copied to the manager before adBreakReady is
                    // set, so anything that checks the flag finds the manager already configured.
                    adBreakManager.setAdsAllowed(activityFive.isAdAllowed());
                    activityFive.adBreakReady = true;
                    return UnitResult.INSTANCE;
                }
                Intrinsics.throwUninitialized("adBreak");
                throw null;
            case 7:
                int i6 = ActivityFive.DEFAULT_MODE;
                // Action 11, given here as the callback, shows rateMeInterstitialAd when it is
                // invoked, if settings allow it.
                return new ShareHelper(activityFive, new ActivityFiveAction(activityFive, 11));
            case 8:
                int i7 = ActivityFive.DEFAULT_MODE;
                try {
                    // If any call here throws, the exception is swallowed. The three fields below
                    // then keep their old values, because they are set only after the banner
                    // decision succeeds.
                    if (activityFive.isAdFree()) {
                        activityFive.hideBanner();
                    } else {
                        activityFive.showBreakScreen();
                    }
                    activityFive.isResumed = true;
                    activityFive.lastAdAllowed = activityFive.isAdAllowed();
                    activityFive.lastAdFree = activityFive.isAdFree();
                } catch (Exception unused3) {
                }
                return UnitResult.INSTANCE;
            case 9:
                int i8 = ActivityFive.DEFAULT_MODE;
                try {
                    BillingManager billingManager = activityFive.billing;
                    if (billingManager != null) {
                        // When billing is null the connection is skipped, but requestPriceLoad
                        // still runs. Exceptions from either call are recorded by CrashReporter
                        // and not rethrown.
                        billingManager.startConnection(new ActivityCallback(activityFive, 3));
                    }
                    activityFive.requestPriceLoad();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                return UnitResult.INSTANCE;
            case 10:
                int i9 = ActivityFive.DEFAULT_MODE;
                activityFive.initAdSdk();
                return UnitResult.INSTANCE;
            case 11:
                StateHolder stateHolder4 = activityFive.settings;
                if (stateHolder4 != null) {
                    // The interstitial is shown only when settings exist, isInterOnRate is true
                    // and an ad is loaded. Its full-screen callback is attached before show.
                    if (stateHolder4.isInterOnRate()) {
                        InterstitialAd interstitialAd = activityFive.rateMeInterstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new ActivityCallback(activityFive, 2));
                            interstitialAd.show(activityFive);
                        }
                    }
                }
                return UnitResult.INSTANCE;
            case 12:
                return activityFive.adBreak;
            case 13:
                int i10 = ActivityFive.DEFAULT_MODE;
                // One timestamp is shared by the reset, the session start and updateTimers, so all
                // three use the same instant.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                StateHolder stateHolder5 = activityFive.settings;
                if (stateHolder5 != null) {
                    stateHolder5.resetTimer(elapsedRealtime);
                }
                // compareTo >= 0 holds when the lifecycle state is RESUMED or later in enum order.
                // In any earlier state the timer is reset but no session starts.
                if (activityFive.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                    StateHolder stateHolder6 = activityFive.settings;
                    if (stateHolder6 != null) {
                        stateHolder6.startSession(elapsedRealtime);
                    }
                }
                activityFive.updateTimers(elapsedRealtime);
                return UnitResult.INSTANCE;
            case 14:
                ActivityFiveBinding activityFiveBinding = activityFive.binding;
                if (activityFiveBinding != null) {
                    return activityFiveBinding.rollButton;
                }
                Intrinsics.throwUninitialized("binding");
                throw null;
            default:
                int i11 = ActivityFive.DEFAULT_MODE;
                // Every id not matched above ends here, including 15 and any negative value.
                activityFive.syncBreakState();
                return UnitResult.INSTANCE;
        }
    }
}
