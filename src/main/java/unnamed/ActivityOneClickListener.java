/*
 * A single click listener serves many views of the dice activity, and the action code fixed at
 * construction picks the behavior. Codes 0 and 1 start a roll, 2 goes to MainActivity, possibly
 * after an interstitial ad, and 3 to 5 toggle stored caption, sound and blur settings and update
 * app-bar icons. Codes 6, 7 and the default hide, act on or show the purchase UI, while 8 to 10
 * open subscription or privacy pages. Every branch reads or writes state held by the activity
 * rather than by the listener.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.App;
import com.elsalor.dicerollsns.MainActivity;
import com.elsalor.dicerollsns.R;

public final class ActivityOneClickListener implements View.OnClickListener {
    /**
     * Values 0 through 10 each have their own case in onClick; any other value falls to the
     * default, which shows the purchase UI.
     */
    public final int actionId;
    public final ActivityOne activity;

    public ActivityOneClickListener(ActivityOne activityOne, int i) {
        this.actionId = i;
        this.activity = activityOne;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        ActivityOne activityOne = this.activity;
        switch (i) {
            case 0:
                // Feedback plays only when tryStartRoll returns true, so a refused roll gives no
                // feedback.
                if (activityOne.tryStartRoll()) {
                    activityOne.playRollFeedback();
                    return;
                }
                return;
            case 1:
                StateHolder stateHolder = activityOne.settings;
                // With no settings holder the click is allowed; otherwise the stored
                // "diceImageClickable1" flag decides, which is also true when absent.
                if (stateHolder != null ? ((SharedPreferences) stateHolder.payload).getBoolean("diceImageClickable1", true) : true) {
                    if (activityOne.tryStartRoll()) {
                        activityOne.playRollFeedback();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                StateHolder stateHolder2 = activityOne.settings;
                if (stateHolder2 != null) {
                    // Page 2 is stored before navigation, whether or not an ad is shown.
                    stateHolder2.setPage(2);
                }
                Intent intent = new Intent(activityOne, MainActivity.class);
                Application application = activityOne.getApplication();
                // getClass() throws if the application is null, acting as a null check before the
                // cast to App.
                application.getClass();
                App app = (App) application;
                if (activityOne.interstitialAd != null) {
                    StateHolder stateHolder3 = activityOne.settings;
                    // Every condition must hold to attempt the ad; if any fails, control falls
                    // through to the direct handleIntentLater call below.
                    if (stateHolder3 != null && stateHolder3.isInterstitialAdReady() && !activityOne.isPremium()
                            && activityOne.areAdsAllowed() && app.adsEnabled && activityOne.isAlive()) {
                        Handler handler = activityOne.mainHandler;
                        InterstitialAd interstitialAd2 = activityOne.interstitialAd;
                        // The field is read again here; if it is now null, navigation proceeds
                        // without an ad.
                        if (interstitialAd2 == null) {
                            activityOne.handleIntentLater(intent);
                            return;
                        }
                        // One guard is shared by the full-screen callback, the delayed runner and
                        // the catch block below, which navigates only if the guard's handled flag
                        // is still false.
                        ActionGuard actionGuard = new ActionGuard();
                        ActionRunner actionRunner = activityOne.pendingRunnable;
                        if (actionRunner != null) {
                            // Cancels a runner left by an earlier click so its timeout cannot fire
                            // alongside the new one.
                            handler.removeCallbacks(actionRunner);
                        }
                        interstitialAd2.setFullScreenContentCallback(new FullScreenCallback(activityOne, actionGuard, intent, 2));
                        try {
                            // The ad is shown only when the lifecycle is at least RESUMED; an
                            // earlier state navigates directly instead.
                            if (activityOne.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0) {
                                interstitialAd2.show(activityOne);
                                ActionRunner actionRunner2 = new ActionRunner(actionGuard, activityOne, intent, 2);
                                activityOne.pendingRunnable = actionRunner2;
                                // The runner is kept in pendingRunnable so a later click or a
                                // failure can cancel it; it runs with the same guard and intent
                                // after 3000 ms.
                                handler.postDelayed(actionRunner2, 3000L);
                                return;
                            }
                            activityOne.handleIntentLater(intent);
                            return;
                        } catch (Exception e) {
                            // If show threw and the guard is not yet handled, marking it, removing
                            // the pending runner and navigating ensures the intent still goes out
                            // once from here.
                            if (!actionGuard.handled) {
                                actionGuard.handled = true;
                                ActionRunner actionRunner3 = activityOne.pendingRunnable;
                                if (actionRunner3 != null) {
                                    handler.removeCallbacks(actionRunner3);
                                }
                                activityOne.handleIntentLater(intent);
                                return;
                            }
                            return;
                        }
                    }
                }
                activityOne.handleIntentLater(intent);
                return;
            case 3:
                StateHolder stateHolder4 = activityOne.settings;
                if (stateHolder4 != null) {
                    // The new value is the inverse of the cached captionsOn, and reading it back
                    // keeps the cache equal to what was stored. Example: captionsOn false,
                    // setPrefSum(true), isPrefSum true, so the caption icon is set and captionView
                    // becomes VISIBLE (0).
                    stateHolder4.setPrefSum(!activityOne.captionsOn);
                    boolean isPrefSum = stateHolder4.isPrefSum();
                    activityOne.captionsOn = isPrefSum;
                    ActivityLayoutBinding activityLayoutBinding = activityOne.binding;
                    if (isPrefSum) {
                        if (activityLayoutBinding != null) {
                            activityLayoutBinding.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_24);
                            ActivityLayoutBinding activityLayoutBinding2 = activityOne.binding;
                            if (activityLayoutBinding2 != null) {
                                activityLayoutBinding2.captionView.setVisibility(0);
                                return;
                            } else {
                                // A missing binding here throws through throwUninitialized rather
                                // than returning quietly.
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                    } else if (activityLayoutBinding != null) {
                        activityLayoutBinding.appBar.captionButton.setImageResource(R.drawable.ic_outline_closed_caption_disabled_24);
                        ActivityLayoutBinding activityLayoutBinding3 = activityOne.binding;
                        if (activityLayoutBinding3 != null) {
                            // Visibility 8 is GONE, so the hidden caption view takes no layout
                            // space.
                            activityLayoutBinding3.captionView.setVisibility(8);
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
            case 4:
                StateHolder stateHolder5 = activityOne.settings;
                if (stateHolder5 != null) {
                    // isSound holds the old value; the stored and shown state become its inverse.
                    // Example: sound was off, so setSound(true), the sound_on icon, and initAudio
                    // runs; turning sound off only changes the flag and icon.
                    boolean isSound = stateHolder5.isSound();
                    stateHolder5.setSound(!isSound);
                    ActivityLayoutBinding activityLayoutBinding4 = activityOne.binding;
                    if (activityLayoutBinding4 != null) {
                        activityLayoutBinding4.appBar.soundButton.setImageResource(!isSound ? R.drawable.sound_on : R.drawable.sound_off);
                        if (!isSound) {
                            activityOne.initAudio();
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return;
            case 5:
                StateHolder stateHolder6 = activityOne.settings;
                if (stateHolder6 != null) {
                    // Same toggle pattern as sound, but only the blur icon changes; nothing else
                    // is started.
                    boolean isEffect = stateHolder6.isEffect();
                    stateHolder6.setEffect(!isEffect);
                    ActivityLayoutBinding activityLayoutBinding5 = activityOne.binding;
                    if (activityLayoutBinding5 != null) {
                        activityLayoutBinding5.appBar.blurButton.setImageResource(!isEffect ? R.drawable.ic_blur_on : R.drawable.ic_blur_off);
                        return;
                    } else {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    return;
                }
            case 6:
                activityOne.hidePurchaseUi();
                return;
            case 7:
                // Ordinal 0 ignores the click, 1 hides the purchase UI and starts the purchase
                // flow, 2 reloads the price, and any other value is reported through
                // ErrorLogger.report.
                int ordinal = activityOne.priceState.ordinal();
                if (ordinal == 0) {
                    return;
                }
                if (ordinal == 1) {
                    activityOne.hidePurchaseUi();
                    BillingManager billingManager = activityOne.billing;
                    if (billingManager != null) {
                        // Without a billing manager, the purchase UI is still hidden but no
                        // purchase flow starts.
                        billingManager.launchPurchaseFlow(activityOne, new ActivityOneCallback(activityOne, 5));
                        return;
                    }
                    return;
                } else if (ordinal == 2) {
                    activityOne.loadPrice();
                    return;
                } else {
                    ErrorLogger.report();
                    return;
                }
            case 8:
                activityOne.getShareHelper().openSubscriptions();
                return;
            case 9:
                ShareHelper.openPrivacyPolicy(activityOne.getShareHelper());
                return;
            // Codes 9 and 10 take the same action.
            case 10:
                ShareHelper.openPrivacyPolicy(activityOne.getShareHelper());
                return;
            default:
                // Any code outside 0 to 10 reaches this branch.
                activityOne.showPurchaseUi();
                return;
        }
    }
}
