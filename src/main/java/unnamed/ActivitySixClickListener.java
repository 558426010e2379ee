/*
 * Routes each click on the dice screen to one action chosen by the integer code fixed at
 * construction, so one listener class serves many buttons. Every branch works on the single
 * ActivitySix it holds, reading or writing its settings store, view binding, toggle fields, ad
 * handler and billing objects. Toggle branches flip an in-memory flag, persist it through the
 * settings store and then swap the button icon through the binding. The navigation branch either
 * shows an interstitial ad before opening ActivityFive or opens it directly, using a shared guard
 * object and a delayed runner to coordinate the two paths.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.App;
import com.elsalor.dicerollsns.R;

public final class ActivitySixClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: codes 0 to 16 each have a case, and any other value falls to
     * the default, which shows the billing panel.
     */
    public final int action;
    /**
     * The activity whose state every branch reads and mutates; the listener keeps no state of its
     * own.
     */
    public final ActivitySix activity;

    public ActivitySixClickListener(ActivitySix activitySix, int i) {
        this.action = i;
        this.activity = activitySix;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        boolean flag = false;
        ActivitySix activitySix = this.activity;
        switch (i) {
            case 0:
                int requestCode0 = ActivitySix.INITIAL_STATE;
                // Rolls only while at least one die is unheld, so with every die held the click
                // does nothing.
                if (activitySix.anyDiceUnheld()) {
                    activitySix.rollDice();
                    return;
                }
                return;
            case 1:
                // With a null settings store the toggle is skipped entirely, leaving both the flag
                // and the icon unchanged.
                StateHolder stateHolder = activitySix.settings;
                if (stateHolder != null) {
                    // blurEnabled is kept as 1 or 0 rather than a boolean, and any value other
                    // than 1 counts as off, so the next click turns it on.
                    if (activitySix.blurEnabled == 1) {
                        activitySix.blurEnabled = 0;
                        stateHolder.setEffect(false);
                        ActivitySixBinding activitySixBinding = activitySix.binding;
                        if (activitySixBinding != null) {
                            activitySixBinding.appBar.blurButton.setImageResource(R.drawable.ic_blur_off);
                            return;
                        } else {
                            // The throw after this call ends the branch, so the method never
                            // continues with a null binding.
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    activitySix.blurEnabled = 1;
                    stateHolder.setEffect(true);
                    ActivitySixBinding activitySixBinding2 = activitySix.binding;
                    if (activitySixBinding2 != null) {
                        activitySixBinding2.appBar.blurButton.setImageResource(R.drawable.ic_blur_on);
                        return;
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            case 2:
                StateHolder stateHolder4 = activitySix.settings;
                if (stateHolder4 != null) {
                    if (stateHolder4 != null) {
                        // flag starts as false, so the negation below reads the stored hold
                        // preference, e.g. stored true becomes false.
                        flag = stateHolder4.isPrefHold();
                    }
                    stateHolder4.setPrefHold(true ^ flag);
                    // The activity refreshes hold-related visibility from the new preference value
                    // only after it has been written.
                    activitySix.updateHoldVisibilityFlag();
                    return;
                }
                return;
            case 3:
                int requestCode3 = ActivitySix.INITIAL_STATE;
                // Codes 3 to 8 map in order to dice 1 to 6, so button code n toggles the hold on
                // die n - 2.
                activitySix.onHoldToggled(1);
                return;
            case 4:
                int requestCode4 = ActivitySix.INITIAL_STATE;
                activitySix.onHoldToggled(2);
                return;
            case 5:
                int requestCode5 = ActivitySix.INITIAL_STATE;
                activitySix.onHoldToggled(3);
                return;
            case 6:
                int requestCode6 = ActivitySix.INITIAL_STATE;
                activitySix.onHoldToggled(4);
                return;
            case 7:
                int requestCode7 = ActivitySix.INITIAL_STATE;
                activitySix.onHoldToggled(5);
                return;
            case 8:
                int requestCode8 = ActivitySix.INITIAL_STATE;
                activitySix.onHoldToggled(6);
                return;
            case 9:
                StateHolder stateHolder2 = activitySix.settings;
                if (stateHolder2 != null) {
                    // Records page 5 in the settings store before leaving, whichever route is
                    // later taken to ActivityFive.
                    stateHolder2.setPage(5);
                }
                Intent intent = new Intent(activitySix, ActivityFive.class);
                Application application = activitySix.getApplication();
                // The cast assumes the running Application is the App class, whose adsEnabled flag
                // is read below.
                App app = (App) application;
                if (activitySix.interstitialAd == null) {
                    // When no interstitial ad has been loaded, the next screen opens directly
                    // without an ad.
                    activitySix.openDelayed(intent);
                    return;
                }
                StateHolder stateHolder3 = activitySix.settings;
                // Every condition must hold: settings exist and report an ad ready, the user is
                // not premium, ads are allowed here, the App-wide flag is on and the activity is
                // alive. Any false value sends the user straight on.
                boolean canShowAd = stateHolder3 != null && stateHolder3.isInterstitialAdReady() && !activitySix.isPremium() && activitySix.isAdAllowed() && app.adsEnabled && activitySix.isAlive();
                Handler handler = activitySix.adHandler;
                InterstitialAd interstitialAd = activitySix.interstitialAd;
                if (interstitialAd == null) {
                    activitySix.openDelayed(intent);
                    return;
                }
                if (!canShowAd) {
                    activitySix.openDelayed(intent);
                    return;
                }
                // One guard object is handed to the ad callback and the delayed runner, and its
                // handled flag is checked in the catch block, so the fallback there runs only when
                // no other path has claimed it.
                ActionGuard actionGuard = new ActionGuard();
                // Removes a runner left over from an earlier click before the new one is posted,
                // so only one delayed runner from this method is pending.
                ActionRunner actionRunner = activitySix.holdRunnable;
                if (actionRunner != null) {
                    handler.removeCallbacks(actionRunner);
                }
                interstitialAd.setFullScreenContentCallback(new FullScreenCallback(activitySix, actionGuard, intent, 3));
                try {
                    // The ad is shown only when the lifecycle is at least RESUMED; in any earlier
                    // state flag stays false and the screen opens without the ad.
                    if (activitySix.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                        flag = true;
                    }
                    if (!flag) {
                        activitySix.openDelayed(intent);
                        return;
                    }
                    interstitialAd.show(activitySix);
                    // Posts a runner for the same guard and intent 3000 ms after show, and stores
                    // it in holdRunnable so later clicks and the catch block can remove it.
                    ActionRunner actionRunner2 = new ActionRunner(actionGuard, activitySix, intent, 3);
                    activitySix.holdRunnable = actionRunner2;
                    handler.postDelayed(actionRunner2, 3000);
                    return;
                } catch (Exception unused) {
                    // If the lifecycle check or show throws and nothing has claimed the guard,
                    // this path claims it, drops any pending runner and opens the screen directly.
                    if (!actionGuard.handled) {
                        actionGuard.handled = true;
                        ActionRunner actionRunner3 = activitySix.holdRunnable;
                        if (actionRunner3 != null) {
                            handler.removeCallbacks(actionRunner3);
                        }
                        activitySix.openDelayed(intent);
                        return;
                    }
                    return;
                }
            case 10:
                StateHolder stateHolder5 = activitySix.settings;
                if (stateHolder5 != null) {
                    // Writes the negation of the in-memory flag and then reads the stored value
                    // back, so captionsEnabled follows whatever the store actually holds.
                    stateHolder5.setPrefSum(!activitySix.captionsEnabled);
                    boolean isPrefSum = stateHolder5.isPrefSum();
                    activitySix.captionsEnabled = isPrefSum;
                    ActivitySixBinding activitySixBinding3 = activitySix.binding;
                    if (isPrefSum) {
                        if (activitySixBinding3 != null) {
                            activitySixBinding3.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24);
                            ActivitySixBinding activitySixBinding4 = activitySix.binding;
                            if (activitySixBinding4 != null) {
                                // 0 is View.VISIBLE, so the sum label shows while captions are on.
                                activitySixBinding4.sumLabel.setVisibility(0);
                                return;
                            } else {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (activitySixBinding3 != null) {
                        activitySixBinding3.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                        ActivitySixBinding activitySixBinding5 = activitySix.binding;
                        if (activitySixBinding5 != null) {
                            // 8 is View.GONE, which removes the sum label from the layout rather
                            // than just hiding it.
                            activitySixBinding5.sumLabel.setVisibility(8);
                            return;
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 11:
                StateHolder stateHolder6 = activitySix.settings;
                if (stateHolder6 != null) {
                    // Uses the same 1-or-0 scheme as blur: only the value 1 counts as on.
                    if (activitySix.soundOn == 1) {
                        activitySix.soundOn = 0;
                        stateHolder6.setSound(false);
                        ActivitySixBinding activitySixBinding6 = activitySix.binding;
                        if (activitySixBinding6 != null) {
                            activitySixBinding6.appBar.soundButton.setImageResource(R.drawable.sound_off);
                            return;
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    }
                    activitySix.soundOn = 1;
                    stateHolder6.setSound(true);
                    ActivitySixBinding activitySixBinding7 = activitySix.binding;
                    if (activitySixBinding7 != null) {
                        activitySixBinding7.appBar.soundButton.setImageResource(R.drawable.sound_on);
                        return;
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                }
                return;
            case 12:
                int requestCode12 = ActivitySix.INITIAL_STATE;
                activitySix.hideBillingUi();
                return;
            case 13:
                // By loadState ordinal: 0 ignores the click, 1 closes the billing UI and starts
                // the purchase flow, 2 queries purchases again, and any other ordinal is reported
                // through ErrorLogger.
                int ordinal = activitySix.loadState.ordinal();
                if (ordinal == 0) {
                    return;
                }
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorLogger.report();
                        return;
                    } else {
                        activitySix.queryPurchases();
                        return;
                    }
                } else {
                    activitySix.hideBillingUi();
                    BillingManager billingManager = activitySix.billing;
                    if (billingManager != null) {
                        // An ActivityAction built with code 5 for this activity is passed to the
                        // purchase flow along with the activity.
                        billingManager.launchPurchaseFlow(activitySix, new ActivityAction(activitySix, 5));
                        return;
                    }
                    return;
                }
            case 14:
                int requestCode14 = ActivitySix.INITIAL_STATE;
                activitySix.getMenuHelper().openSubscriptions();
                return;
            case 15:
                int requestCode15 = ActivitySix.INITIAL_STATE;
                ShareHelper.openPrivacyPolicy(activitySix.getMenuHelper());
                return;
            case 16:
                int requestCode16 = ActivitySix.INITIAL_STATE;
                ShareHelper.openPrivacyPolicy(activitySix.getMenuHelper());
                return;
            default:
                int requestCodeDefault = ActivitySix.INITIAL_STATE;
                // Reached for any code not matched above.
                activitySix.showBillingPanel();
                return;
        }
    }
}
