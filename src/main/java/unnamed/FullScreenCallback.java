/*
 * Routes full-screen ad events to the object that showed the ad, chosen by type: five activities
 * on 0 to 4, MainActivity on any other value, and an ad break manager on 5. For the activities, a
 * successful show cancels the activity's pending timeout runnable, drops its interstitial and
 * clears the ready flag, while dismissal or show failure starts the held intent and reloads the
 * interstitial; the ActionGuard makes that follow-up run at most once per guard. For the manager,
 * show trades its load timeout for a 30 second show timeout, and dismissal or failure clear the
 * ad, record the time, run the stored action and load the next ad.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

public final class FullScreenCallback extends FullScreenContentCallback {
    // Selects the owner of this callback: 0-4 and default are activities, 5 is the ad break manager.
    public final int type;
    /**
     * Its handled flag gates the activity follow-up: whichever of dismissal or failure sees it
     * false first sets it and acts, and the other does nothing. For type 5 it is only set, on
     * show.
     */
    public final ActionGuard dismissFlag;
    /**
     * Cast to a concrete class per type on every event, so a target that doesn't match its type
     * throws ClassCastException at the first callback.
     */
    public final Object target;
    /**
     * An Intent for the activity types, a ShowAction for type 5.
     */
    public final Object payload2;

    /**
     * Fixes type 5, pairing the manager with the action run when the ad ends.
     */
    public FullScreenCallback(ActionGuard dismissFlag, AdBreakManager adBreak, ShowAction action) {
        this.dismissFlag = dismissFlag;
        this.target = adBreak;
        this.type = 5;
        this.payload2 = action;
    }

    /**
     * type must match the activity's class as laid out in the switches; values outside 0 to 5 go
     * to MainActivity.
     */
    public FullScreenCallback(BaseActivity activity, ActionGuard dismissFlag, Intent intent, int type) {
        this.type = type;
        this.target = activity;
        this.dismissFlag = dismissFlag;
        this.payload2 = intent;
    }

    /**
     * Handles the user closing the ad: each activity type navigates once under the guard, and the
     * manager type finishes its ad break.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        ActionGuard adFlag = this.dismissFlag;
        Object obj = this.payload2;
        Object owner = this.target;
        // Cases 0 to 4 and default share one pattern and differ only in the activity class and
        // method names.
        switch (this.type) {
            case 0:
                ActivityFive activityFive = (ActivityFive) owner;
                Intent intent = (Intent) obj;
                // The guard check lets a late dismissal, after a failure or after another holder
                // of the guard set it, pass without a second navigation; the flag is set before
                // the follow-up runs.
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    int i = ActivityFive.DEFAULT_MODE;
                    // The held intent is started first, then the activity reloads its
                    // interstitial.
                    activityFive.startActivityDelayed(intent);
                    activityFive.refreshInterstitial();
                    break;
                }
                break;
            case 1:
                ActivityFour activityFour = (ActivityFour) owner;
                Intent intent2 = (Intent) obj;
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    int i2 = ActivityFour.INITIAL_STATE;
                    // ActivityFour names its reload step updateInterstitialState; the sequence is
                    // otherwise the same as case 0.
                    activityFour.startActivityDelayed(intent2);
                    activityFour.updateInterstitialState();
                    break;
                }
                break;
            case 2:
                ActivityOne activityOne = (ActivityOne) owner;
                Intent intent3 = (Intent) obj;
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    int i3 = ActivityOne.DEFAULT_STATE;
                    // ActivityOne hands the intent to handleIntentLater and reloads through
                    // maybeLoadInterstitial, in the same order.
                    activityOne.handleIntentLater(intent3);
                    activityOne.maybeLoadInterstitial();
                    break;
                }
                break;
            case 3:
                ActivitySix activitySix = (ActivitySix) owner;
                Intent intent4 = (Intent) obj;
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    int i4 = ActivitySix.INITIAL_STATE;
                    activitySix.openDelayed(intent4);
                    activitySix.refreshInterstitial();
                    break;
                }
                break;
            case 4:
                ActivityThree activityThree = (ActivityThree) owner;
                Intent intent5 = (Intent) obj;
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    int i5 = ActivityThree.ZERO_STATE;
                    activityThree.startActivityDeferred(intent5);
                    activityThree.refreshInterstitial();
                    break;
                }
                break;
            // The manager path has no guard check: every dismissal clears the ad, stamps the time
            // and runs the action.
            case 5:
                AdBreakManager adBreakManager = (AdBreakManager) owner;
                AdBreakManager.clearAd(adBreakManager);
                // elapsedRealtime counts milliseconds since boot, including sleep, and is not
                // moved by wall-clock changes.
                AdBreakManager.setLastShowTime(adBreakManager, SystemClock.elapsedRealtime());
                ((ShowAction) obj).invoke();
                // The next ad is requested only after the action has run.
                AdBreakManager.loadNextAd(adBreakManager);
                break;
            default:
                // Any type not listed, including negative ones, lands here and treats the target
                // as MainActivity.
                MainActivity mainActivity = (MainActivity) owner;
                Intent intent6 = (Intent) obj;
                // Same once-only gate as the cases above.
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    int i6 = MainActivity.NONE;
                    mainActivity.startActivityDelayed(intent6);
                    mainActivity.refreshInterstitial();
                    break;
                }
                break;
        }
    }

    /**
     * Handles an ad that could not be shown, so the app moves on just as it would after a
     * dismissal.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        ActionGuard adFlag = this.dismissFlag;
        Object obj = this.payload2;
        Object owner = this.target;
        switch (this.type) {
            case 0:
                ActivityFive activityFive = (ActivityFive) owner;
                // error.getClass() throws NullPointerException on a null error before the guard is
                // touched.
                error.getClass();
                // Failure does the cleanup of the show path as well as the navigation of the
                // dismiss path, all under the guard.
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    ActionRunner actionRunner = activityFive.interstitialTimeoutTask;
                    if (actionRunner != null) {
                        // removeCallbacks drops any queued run of that timeout from the handler,
                        // so it no longer runs after this point; the call is skipped when no task
                        // is stored.
                        activityFive.adHandler.removeCallbacks(actionRunner);
                    }
                    activityFive.interstitialAd = null;
                    StateHolder stateHolder = activityFive.settings;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                    activityFive.startActivityDelayed((Intent) obj);
                    activityFive.refreshInterstitial();
                    break;
                }
                break;
            case 1:
                ActivityFour activityFour = (ActivityFour) owner;
                error.getClass();
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    // ActivityFour keeps its timeout in adShowTimeoutTask on adHandler.
                    ActionRunner actionRunner2 = activityFour.adShowTimeoutTask;
                    if (actionRunner2 != null) {
                        activityFour.adHandler.removeCallbacks(actionRunner2);
                    }
                    activityFour.interstitialAd = null;
                    StateHolder stateHolder2 = activityFour.settings;
                    if (stateHolder2 != null) {
                        stateHolder2.setInterstitialAdReady(false);
                    }
                    activityFour.startActivityDelayed((Intent) obj);
                    activityFour.updateInterstitialState();
                    break;
                }
                break;
            case 2:
                ActivityOne activityOne = (ActivityOne) owner;
                error.getClass();
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    ActionRunner actionRunner3 = activityOne.pendingRunnable;
                    if (actionRunner3 != null) {
                        activityOne.mainHandler.removeCallbacks(actionRunner3);
                    }
                    activityOne.interstitialAd = null;
                    StateHolder stateHolder3 = activityOne.settings;
                    if (stateHolder3 != null) {
                        stateHolder3.setInterstitialAdReady(false);
                    }
                    activityOne.handleIntentLater((Intent) obj);
                    activityOne.maybeLoadInterstitial();
                    break;
                }
                break;
            case 3:
                ActivitySix activitySix = (ActivitySix) owner;
                error.getClass();
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    // ActivitySix keeps its timeout in holdRunnable on adHandler.
                    ActionRunner actionRunner4 = activitySix.holdRunnable;
                    if (actionRunner4 != null) {
                        activitySix.adHandler.removeCallbacks(actionRunner4);
                    }
                    activitySix.interstitialAd = null;
                    StateHolder stateHolder4 = activitySix.settings;
                    if (stateHolder4 != null) {
                        stateHolder4.setInterstitialAdReady(false);
                    }
                    activitySix.openDelayed((Intent) obj);
                    activitySix.refreshInterstitial();
                    break;
                }
                break;
            case 4:
                ActivityThree activityThree = (ActivityThree) owner;
                error.getClass();
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    ActionRunner actionRunner5 = activityThree.fullScreenTimeoutTask;
                    if (actionRunner5 != null) {
                        activityThree.mainHandler.removeCallbacks(actionRunner5);
                    }
                    activityThree.interstitialAd = null;
                    // ActivityThree keeps its ready flag holder in stateHolder rather than
                    // settings.
                    StateHolder stateHolder5 = activityThree.stateHolder;
                    if (stateHolder5 != null) {
                        stateHolder5.setInterstitialAdReady(false);
                    }
                    activityThree.startActivityDeferred((Intent) obj);
                    activityThree.refreshInterstitial();
                    break;
                }
                break;
            // Failure for the manager runs the same steps as its dismissal, so the stored action
            // runs whether or not the ad appeared.
            case 5:
                error.getClass();
                AdBreakManager adBreakManager = (AdBreakManager) owner;
                error.getCode();
                error.getDomain();
                error.getMessage();
                String str = adBreakManager.adUnitId;
                AdBreakManager.clearAd(adBreakManager);
                AdBreakManager.setLastShowTime(adBreakManager, SystemClock.elapsedRealtime());
                ((ShowAction) obj).invoke();
                AdBreakManager.loadNextAd(adBreakManager);
                break;
            default:
                MainActivity mainActivity = (MainActivity) owner;
                error.getClass();
                if (!adFlag.handled) {
                    adFlag.handled = true;
                    // MainActivity keeps its timeout in timeoutRunnable on mainHandler.
                    ActionRunner actionRunner6 = mainActivity.timeoutRunnable;
                    if (actionRunner6 != null) {
                        mainActivity.mainHandler.removeCallbacks(actionRunner6);
                    }
                    mainActivity.interstitialAd = null;
                    StateHolder stateHolder6 = mainActivity.settings;
                    if (stateHolder6 != null) {
                        stateHolder6.setInterstitialAdReady(false);
                    }
                    mainActivity.startActivityDelayed((Intent) obj);
                    mainActivity.refreshInterstitial();
                    break;
                }
                break;
        }
    }

    /**
     * For activities this only cleans up ad state, leaving navigation to dismissal or failure; for
     * the manager it arms the show timeout.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ActivityFive activityFive = (ActivityFive) obj;
                // Once the ad is on screen the activity's timeout is cancelled and its ad
                // reference dropped; navigation waits for dismissal or failure.
                ActionRunner actionRunner = activityFive.interstitialTimeoutTask;
                if (actionRunner != null) {
                    activityFive.adHandler.removeCallbacks(actionRunner);
                }
                activityFive.interstitialAd = null;
                StateHolder stateHolder = activityFive.settings;
                if (stateHolder != null) {
                    stateHolder.setInterstitialAdReady(false);
                    break;
                }
                break;
            case 1:
                ActivityFour activityFour = (ActivityFour) obj;
                ActionRunner actionRunner2 = activityFour.adShowTimeoutTask;
                if (actionRunner2 != null) {
                    activityFour.adHandler.removeCallbacks(actionRunner2);
                }
                activityFour.interstitialAd = null;
                StateHolder stateHolder2 = activityFour.settings;
                if (stateHolder2 != null) {
                    stateHolder2.setInterstitialAdReady(false);
                    break;
                }
                break;
            case 2:
                ActivityOne activityOne = (ActivityOne) obj;
                // ActivityOne keeps its timeout in pendingRunnable on mainHandler; each activity
                // stores it under its own field and handler.
                ActionRunner actionRunner3 = activityOne.pendingRunnable;
                if (actionRunner3 != null) {
                    activityOne.mainHandler.removeCallbacks(actionRunner3);
                }
                activityOne.interstitialAd = null;
                StateHolder stateHolder3 = activityOne.settings;
                if (stateHolder3 != null) {
                    stateHolder3.setInterstitialAdReady(false);
                    break;
                }
                break;
            case 3:
                ActivitySix activitySix = (ActivitySix) obj;
                ActionRunner actionRunner4 = activitySix.holdRunnable;
                if (actionRunner4 != null) {
                    activitySix.adHandler.removeCallbacks(actionRunner4);
                }
                activitySix.interstitialAd = null;
                StateHolder stateHolder4 = activitySix.settings;
                if (stateHolder4 != null) {
                    stateHolder4.setInterstitialAdReady(false);
                    break;
                }
                break;
            case 4:
                ActivityThree activityThree = (ActivityThree) obj;
                ActionRunner actionRunner5 = activityThree.fullScreenTimeoutTask;
                if (actionRunner5 != null) {
                    activityThree.mainHandler.removeCallbacks(actionRunner5);
                }
                activityThree.interstitialAd = null;
                StateHolder stateHolder5 = activityThree.stateHolder;
                if (stateHolder5 != null) {
                    stateHolder5.setInterstitialAdReady(false);
                    break;
                }
                break;
            case 5:
                // Marks the guard handled as soon as the ad is on screen; the dismissal and
                // failure paths of type 5 do not read it.
                this.dismissFlag.handled = true;
                AdBreakManager adBreakManager = (AdBreakManager) obj;
                // The load timeout is removed from the handler and its field nulled, since the ad
                // has already shown.
                LoadTimeoutTask loadTimeoutTask = adBreakManager.loadTimeoutTask;
                Handler handler = adBreakManager.handler;
                if (loadTimeoutTask != null) {
                    handler.removeCallbacks(loadTimeoutTask);
                }
                adBreakManager.loadTimeoutTask = null;
                // Posts a runnable bound to this manager and the action to run 30,000 ms (30 s)
                // after the show, and keeps it in showTimeoutTask.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(15, adBreakManager, (ShowAction) this.payload2);
                handler.postDelayed(dispatchRunnable, 30000);
                adBreakManager.showTimeoutTask = dispatchRunnable;
                break;
            default:
                MainActivity mainActivity = (MainActivity) obj;
                ActionRunner actionRunner6 = mainActivity.timeoutRunnable;
                if (actionRunner6 != null) {
                    mainActivity.mainHandler.removeCallbacks(actionRunner6);
                }
                mainActivity.interstitialAd = null;
                StateHolder stateHolder6 = mainActivity.settings;
                if (stateHolder6 != null) {
                    stateHolder6.setInterstitialAdReady(false);
                    break;
                }
                break;
        }
    }
}
