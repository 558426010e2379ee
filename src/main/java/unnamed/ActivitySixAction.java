/*
 * Bundles the actions the dice screen activity needs into one Function0, with the type given at
 * construction picking the branch. Most branches return UnitResult.INSTANCE, while types 4, 5, 7,
 * 10, 11 and 12 return an object or a value. Type 8 is a startup sequence: it reports the screen
 * fully drawn, cancels the tasks listed in pendingTasks, then queues types 14, 15, 0, 1 and 2 with
 * growing delays. Types 3 and 4 work together, since the ShareHelper built by 4 is given a type 3
 * action.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.Choreographer;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActivitySixAction implements Function0 {
    /**
     * Types 0 to 14 have their own branches; any other value, such as the 15 queued by type 8,
     * takes the default branch.
     */
    public final int type;
    public final ActivitySix activitySix;

    public ActivitySixAction(ActivitySix activitySix, int i) {
        this.type = i;
        this.activitySix = activitySix;
    }

    @Override
    public final Object invoke() {
        ActivitySix activitySix = this.activitySix;
        switch (type) {
        case 0:
            try {
                // Premium users get pending ads cleared instead of an ad break. Both paths then
                // enable banners and record the ad-allowed and premium state seen at this moment,
                // and an exception silently skips the assignments after it.
                if (activitySix.isPremium()) {
                    activitySix.clearPendingAds();
                } else {
                    activitySix.showAdBreakIfReady();
                }
                activitySix.bannersEnabled = true;
                activitySix.lastAdAllowed = activitySix.isAdAllowed();
                activitySix.lastPremium = activitySix.isPremium();
            } catch (Exception e) {
            }
            return UnitResult.INSTANCE;
        case 1:
            try {
                BillingManager billingManager = activitySix.billing;
                if (billingManager != null) {
                    // Connecting is skipped when billing is null, but queryPurchases still runs;
                    // failures are passed to CrashReporter instead of being dropped as in type 0.
                    billingManager.startConnection(new ActivityAction(activitySix, 4));
                }
                activitySix.queryPurchases();
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
            return UnitResult.INSTANCE;
        case 2:
            if (!activitySix.shakeStarted) {
                try {
                    AdsSdk acquire = AdsSdk.INSTANCE;
                    Context applicationContext = activitySix.getApplicationContext();
                    // getClass() works as a null check on the application context before it is
                    // handed to retain.
                    applicationContext.getClass();
                    acquire.retain(applicationContext);
                    // The flag is set only after retain returns, so a failed attempt is
                    // retried on the next call.
                    activitySix.shakeStarted = true;
                } catch (Throwable th) {
                }
            }
            return UnitResult.INSTANCE;
        case 3:
            StateHolder stateHolder = activitySix.settings;
            // A missing settings holder counts as the rating interstitial being off. When it is on
            // and an ad is loaded, a type 6 ActivityAction is set as the ad's full-screen content
            // callback before show.
            if (stateHolder != null ? stateHolder.isInterOnRate() : false) {
                InterstitialAd interstitialAd = activitySix.rateMeInterstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(new ActivityAction(activitySix, 6));
                    interstitialAd.show(activitySix);
                }
            }
            return UnitResult.INSTANCE;
        case 4:
            // Each call builds a new ShareHelper and gives it a type 3 action.
            return new ShareHelper(activitySix, new ActivitySixAction(activitySix, 3));
        case 5:
            AdBreakManager adBreakManager = activitySix.adBreak;
            if (adBreakManager != null) {
                return adBreakManager;
            }
            // Returns null while adBreak is unset, unlike the default branch, which throws in that
            // case.
            return null;
        case 6:
            // One elapsedRealtime reading is shared by the timer reset, the session start and the
            // ad break timer, so all three use the same instant.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            StateHolder stateHolder2 = activitySix.settings;
            if (stateHolder2 != null) {
                stateHolder2.resetTimer(elapsedRealtime);
            }
            // The session starts only at lifecycle RESUMED or later; the reset above happens
            // regardless.
            if (activitySix.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                StateHolder stateHolder3 = activitySix.settings;
                if (stateHolder3 != null) {
                    stateHolder3.startSession(elapsedRealtime);
                }
            }
            activitySix.updateAdBreakTimer(elapsedRealtime);
            return UnitResult.INSTANCE;
        case 7:
            ActivitySixBinding activitySixBinding = activitySix.binding;
            if (activitySixBinding == null) {
                // throwUninitialized reports the unset binding; the throw null after it marks this
                // branch as one that never returns.
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            return activitySixBinding.btnRoll;
        case 8:
            // reportFullyDrawn is skipped on a finishing or destroyed activity, and any Throwable
            // from it is ignored so the scheduling below still runs.
            if (!activitySix.isFinishing() && !activitySix.isDestroyed()) {
                try {
                    activitySix.reportFullyDrawn();
                } catch (Throwable ignored) {
                }
            }
            // Each runnable in pendingTasks is removed from taskHandler before the list is
            // cleared, so an earlier queued batch does not run next to the new one.
            ArrayList pendingTasks = activitySix.pendingTasks;
            int size = pendingTasks.size();
            for (int index = 0; index < size; index++) {
                activitySix.taskHandler.removeCallbacks((Runnable) pendingTasks.get(index));
            }
            pendingTasks.clear();
            // Delays in ms: 50 starts the roll animation (14), 250 enables the ad break (15,
            // default branch), 450 sets banners and ad state (0), 850 starts billing (1) and 1300
            // retains the ads SDK (2).
            activitySix.postDelayedTask(50L, new ActivitySixAction(activitySix, 14));
            activitySix.postDelayedTask(250L, new ActivitySixAction(activitySix, 15));
            activitySix.postDelayedTask(450L, new ActivitySixAction(activitySix, 0));
            activitySix.postDelayedTask(850L, new ActivitySixAction(activitySix, 1));
            activitySix.postDelayedTask(1300L, new ActivitySixAction(activitySix, 2));
            return UnitResult.INSTANCE;
        case 9:
            activitySix.updateAdBreak();
            return UnitResult.INSTANCE;
        case 10:
            StateHolder stateHolder4 = activitySix.settings;
            // Types 10 to 12 read the settings holder and return null when it is absent; type 12
            // measures active time up to the current elapsedRealtime.
            return stateHolder4 != null ? Integer.valueOf(stateHolder4.getControlMark()) : null;
        case 11:
            StateHolder stateHolder5 = activitySix.settings;
            return stateHolder5 != null ? Long.valueOf(stateHolder5.getStartedAt()) : null;
        case 12:
            StateHolder stateHolder6 = activitySix.settings;
            return stateHolder6 != null ? Long.valueOf(stateHolder6.computeActiveTime(SystemClock.elapsedRealtime())) : null;
        case 13:
            activitySix.updateAdBreakTimer(SystemClock.elapsedRealtime());
            return UnitResult.INSTANCE;
        case 14:
            Integer rollDrawable2 = R.drawable.animation_roll_2;
            Integer rollDrawable = R.drawable.animation_roll;
            // Nothing happens when the activity is not alive. Otherwise the earlier frame callback
            // is removed first, so it is no longer called once the new animation starts.
            if (activitySix.isAlive()) {
                AnimationFrameCallback previousCallback = activitySix.frameCallback;
                if (previousCallback != null) {
                    try {
                        Choreographer.getInstance().removeFrameCallback(previousCallback);
                    } catch (Throwable ignored) {
                    }
                }
                activitySix.frameCallback = null;
                ActivitySixBinding binding = activitySix.binding;
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // Alternate the two roll animations across the six dice views.
                FloatPair[] pairs = new FloatPair[6];
                ImageView dice1 = binding.dice6Image;
                pairs[0] = new FloatPair(dice1, rollDrawable);
                ImageView dice2 = binding.dice6Image1;
                pairs[1] = new FloatPair(dice2, rollDrawable2);
                ImageView dice3 = binding.dice6Image2;
                pairs[2] = new FloatPair(dice3, rollDrawable);
                ImageView dice4 = binding.dice6Image3;
                pairs[3] = new FloatPair(dice4, rollDrawable2);
                ImageView dice5 = binding.dice6Image4;
                pairs[4] = new FloatPair(dice5, rollDrawable);
                ImageView dice6 = binding.dice6Image5;
                pairs[5] = new FloatPair(dice6, rollDrawable2);
                List list = Lists.listOf(pairs);
                // A fresh IntHolder gives the new callback its own state. The callback is stored
                // in frameCallback before posting, so the next type 14 run can remove it.
                IntHolder animationState = new IntHolder();
                AnimationFrameCallback frameCallback = activitySix.frameCallback = new AnimationFrameCallback(activitySix, animationState, list);
                Choreographer.getInstance().postFrameCallback(frameCallback);
            }
            return UnitResult.INSTANCE;
        default:
            // adBreak must be set here or throwUninitialized fires; the branch then passes the
            // current ad-allowed state on and marks the ad break as enabled.
            AdBreakManager adBreakManager2 = activitySix.adBreak;
            if (adBreakManager2 == null) {
                Intrinsics.throwUninitialized("adBreak");
                throw null;
            }
            adBreakManager2.setAdsAllowed(activitySix.isAdAllowed());
            activitySix.adBreakEnabled = true;
            return UnitResult.INSTANCE;
        }
    }
}
