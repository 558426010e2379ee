/*
 * Runs one of fifteen activity-related jobs, picked by the action code fixed at construction, each
 * time invoke is called on this Function0. Action 0 is the startup entry point: it reports the
 * activity as drawn, cancels the runnables recorded in pendingTasks, and posts new
 * ActivityThreeTask instances for actions 5, 7, 8, 9 and 10 on increasing delays. Actions 1–3, 12
 * and 14 return a value read from the activity's stateHolder, adBreak or binding, or null where
 * the holder is absent. Action 6 returns a ShareHelper, and every other action has side effects
 * and returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ActivityThreeTask
  implements Function0 {
  /**
   * Selects the branch in invoke; any code outside 0–14 falls to the default, which calls
   * checkAdBreakChange.
   */
  public final int action;
  public final ActivityThree activity;

  public ActivityThreeTask(ActivityThree activityThree, int i) {
    this.action = i;
    this.activity = activityThree;
  }
  
  @Override
  public final Object invoke() {
    int i = this.action;
    // Serves as the loop index in action 0 and as the die index in action 5; only one case runs
    // per call, so both start from 0.
    int k = 0;
    ActivityThree activityThree = this.activity;
    switch (i) {
    case 0: {
      int marker = ActivityThree.ZERO_STATE;
      // reportFullyDrawn is only tried while the activity is alive, and any Throwable is swallowed
      // so the cancellation and scheduling below still happen.
      if (!activityThree.isFinishing() && !activityThree.isDestroyed()) {
        try {
          activityThree.reportFullyDrawn();
        } catch (Throwable ignored) {}
      }
      ArrayList pendingTasks = activityThree.pendingTasks;
      int size = pendingTasks.size();
      // Removes each recorded runnable from adHandler before the list is emptied and the new batch
      // is posted.
      while (k < size) {
        Object task = pendingTasks.get(k);
        k++;
        Runnable runnable = (Runnable) task;
        activityThree.adHandler.removeCallbacks(runnable);
      }
      pendingTasks.clear();
      // Staggered startup work
      activityThree.postDelayedTask(16L, new ActivityThreeTask(activityThree, 5));
      activityThree.postDelayedTask(250L, new ActivityThreeTask(activityThree, 7));
      activityThree.postDelayedTask(450L, new ActivityThreeTask(activityThree, 8));
      activityThree.postDelayedTask(850L, new ActivityThreeTask(activityThree, 9));
      activityThree.postDelayedTask(1300L, new ActivityThreeTask(activityThree, 10));
      return UnitResult.INSTANCE;
    }
    case 1: {
      StateHolder stateHolder = activityThree.stateHolder;
      // Actions 1–3 box the holder's value and return null instead of throwing when stateHolder is
      // not set.
      return stateHolder != null ? Integer.valueOf(stateHolder.getControlMark()) : null;
    }
    case 2: {
      StateHolder stateHolder = activityThree.stateHolder;
      return stateHolder != null ? Long.valueOf(stateHolder.getStartedAt()) : null;
    }
    case 3: {
      StateHolder stateHolder = activityThree.stateHolder;
      // The active time is measured against the elapsedRealtime clock, which counts time since
      // boot including deep sleep.
      return stateHolder != null ? Long.valueOf(stateHolder.computeActiveTime(SystemClock.elapsedRealtime())) : null;
    }
    case 4: {
      int marker = ActivityThree.ZERO_STATE;
      activityThree.updateSessionTimers(SystemClock.elapsedRealtime());
      return UnitResult.INSTANCE;
    }
    case 5: {
      Integer rollAnimation = R.drawable.animation_roll;
      ActivityThreeBinding binding = activityThree.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      // Dice 1 and 3 share animation_roll, and die 2 gets animation_roll_2.
      FloatPair first = new FloatPair(binding.dice1, rollAnimation);
      Integer rollAnimation2 = R.drawable.animation_roll_2;
      FloatPair second = new FloatPair(binding.dice2, rollAnimation2);
      ActivityThreeBinding binding2 = activityThree.binding;
      if (binding2 == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      FloatPair[] pairs = new FloatPair[3];
      pairs[0] = first;
      pairs[1] = second;
      pairs[2] = new FloatPair(binding2.dice3, rollAnimation);
      // Attach each die's roll animation, falling back to an error image
      for (Object item : Lists.listOf(pairs)) {
        // k is the list position, and the negative check guards against the index overflowing past
        // Integer.MAX_VALUE.
        int nextIndex = k + 1;
        if (k < 0) {
          Lists.throwIndexOverflow();
          throw null;
        }
        FloatPair pair = (FloatPair) item;
        ImageView localImageView = (ImageView) pair.first;
        int animationRes = ((Number) pair.second).intValue();
        try {
          localImageView.setBackgroundResource(animationRes);
          Drawable background = localImageView.getBackground();
          // Only an AnimationDrawable background is stored, with positions 0, 1 and 2 mapping to
          // diceImageAnimation1, 2 and 3. Any other background leaves that field as it was.
          if (background instanceof AnimationDrawable) {
            if (k != 0) {
              if (k != 1) {
                if (k == 2) {
                  activityThree.diceImageAnimation3 = (AnimationDrawable) background;
                }
              } else {
                activityThree.diceImageAnimation2 = (AnimationDrawable) background;
              }
            } else {
              activityThree.diceImageAnimation1 = (AnimationDrawable) background;
            }
          }
        } catch (Resources.NotFoundException localNotFoundException) {
          // On a missing resource or any other failure, the die shows animation_roll_err as its
          // image, and its animation field is not updated.
          localImageView.setImageResource(R.drawable.animation_roll_err);
        } catch (Exception localException) {
          localImageView.setImageResource(R.drawable.animation_roll_err);
        }
        k = nextIndex;
      }
      return UnitResult.INSTANCE;
    }
    case 6: {
      int marker = ActivityThree.ZERO_STATE;
      ActivityThreeTask showInterstitial = new ActivityThreeTask(activityThree, 11);
      // The helper is handed an action-11 task, so it can trigger the rate-me interstitial.
      return new ShareHelper(activityThree, showInterstitial);
    }
    case 7: {
      AdBreakManager adBreak = activityThree.adBreak;
      if (adBreak == null) {
        Intrinsics.throwUninitialized("adBreak");
        throw null;
      }
      // Whether ads are allowed follows the current consent state.
      adBreak.setAdsAllowed(activityThree.isConsentGranted());
      // Set only after setAdsAllowed returns; a missing adBreak throws before the flag changes.
      activityThree.adBreakReady = true;
      return UnitResult.INSTANCE;
    }
    case 8: {
      int marker = ActivityThree.ZERO_STATE;
      try {
        // Everything up to the snapshot fields shares one try block, so an exception leaves
        // resumed, lastAdEligible and lastSubscribed unchanged and is silently dropped.
        if (activityThree.isSubscribed()) {
          activityThree.closeAdOverlay();
        } else {
          activityThree.checkPriceThenShow();
        }
        activityThree.resumed = true;
        activityThree.lastAdEligible = activityThree.isConsentGranted();
        activityThree.lastSubscribed = activityThree.isSubscribed();
      } catch (Exception localException) {}
      return UnitResult.INSTANCE;
    }
    case 9: {
      int marker = ActivityThree.ZERO_STATE;
      try {
        BillingManager billingManager = activityThree.billing;
        // The billing connection is only started when a manager exists, but loadPrices runs either
        // way. Failures from either call go to CrashReporter.
        if (billingManager != null) {
          billingManager.startConnection(new ActivityCallback(activityThree, 3));
        }
        activityThree.loadPrices();
      } catch (Exception localException) {
        CrashReporter.getInstance().recordException(localException);
      }
      return UnitResult.INSTANCE;
    }
    case 10: {
      int marker = ActivityThree.ZERO_STATE;
      // blurInitialized is set only after retain succeeds, so a failed retain is tried again on a
      // later action 10.
      if (!activityThree.blurInitialized) {
        try {
          AdsSdk adsSdk = AdsSdk.INSTANCE;
          Context applicationContext = activityThree.getApplicationContext();
          adsSdk.retain(applicationContext);
          activityThree.blurInitialized = true;
        } catch (Throwable ignored) {}
      }
      return UnitResult.INSTANCE;
    }
    case 11: {
      StateHolder stateHolder = activityThree.stateHolder;
      // The interstitial is shown only when the holder enables it on rate and an ad is loaded. The
      // content callback is attached before show.
      if (stateHolder != null && stateHolder.isInterOnRate()) {
        InterstitialAd interstitialAd = activityThree.rateMeAd;
        if (interstitialAd != null) {
          interstitialAd.setFullScreenContentCallback(new ActivityCallback(activityThree, 2));
          interstitialAd.show(activityThree);
        }
      }
      return UnitResult.INSTANCE;
    }
    case 12: {
      AdBreakManager adBreak = activityThree.adBreak;
      return adBreak != null ? adBreak : null;
    }
    case 13: {
      int marker = ActivityThree.ZERO_STATE;
      long now = SystemClock.elapsedRealtime();
      StateHolder stateHolder = activityThree.stateHolder;
      if (stateHolder != null) {
        // All three timer updates use the same now value. The timer is reset whenever a holder
        // exists, and a session starts only when the lifecycle is at least RESUMED, by enum order.
        stateHolder.resetTimer(now);
      }
      if (activityThree.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
        StateHolder resumedHolder = activityThree.stateHolder;
        if (resumedHolder != null) {
          resumedHolder.startSession(now);
        }
      }
      activityThree.updateSessionTimers(now);
      return UnitResult.INSTANCE;
    }
    case 14: {
      ActivityThreeBinding binding = activityThree.binding;
      if (binding == null) {
        Intrinsics.throwUninitialized("binding");
        throw null;
      }
      // Returns the roll button view from the binding.
      return binding.rollButton;
    }
    default: {
      int marker = ActivityThree.ZERO_STATE;
      // Codes 15 and above, and negative codes, all end up here.
      activityThree.checkAdBreakChange();
      return UnitResult.INSTANCE;
    }
    }
  }
}
