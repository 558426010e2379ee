/*
 * Receives the result of an interstitial load and writes it into the state of the owner that asked
 * for it. onAdFailedToLoad and onAdLoaded handle ActivityOne inline through the typed activity
 * field, and hand every other kind to failedOther or loadedOther, which cast target by kind. A
 * failed main-slot load on a page clears the loading flag, the ad and the ready flag. If ads are
 * still allowed and no retry is pending, it also schedules a retry 30 seconds later on the page's
 * handler; a failed rate-me load only clears its fields. A loaded ad is kept only if the page
 * still allows that slot, and roll-break results are reposted to its handler.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;

import java.util.Objects;

/**
 * A single callback class serves two ad slots. Mode 0 is the main interstitial, and any other mode
 * is the rate-me ad.
 * The kind picks the owner, as in the other per-page classes: 0 ActivityFive, 1 ActivityFour, 2 ActivityOne (the
 * activity field), 3 ActivitySix, 4 ActivityThree, 5 MainActivity, 6 the roll break's
 * AdBreakManager (one slot).
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Set only by the ActivityOne constructor; the other constructors leave it null, and the
     * inline paths read it only when kind is 2.
     */
    public final ActivityOne activity;
    public final int mode;
    /**
     * Decides which class target is cast to. If a kind does not match target's real class, the
     * cast fails with a ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Stores the page twice, in activity for the inline paths and in target, and fixes kind at 2.
     */
    public InterstitialLoadCallback(ActivityOne activityOne, int i) {
        this.mode = i;
        this.activity = activityOne;
        this.kind = 2;
        this.target = activityOne;
    }

    public InterstitialLoadCallback(ActivityFive page, int i) {
        this(page, i, 0);
    }

    public InterstitialLoadCallback(ActivityFour page, int i) {
        this(page, i, 1);
    }

    public InterstitialLoadCallback(ActivitySix page, int i) {
        this(page, i, 3);
    }

    public InterstitialLoadCallback(ActivityThree page, int i) {
        this(page, i, 4);
    }

    public InterstitialLoadCallback(MainActivity page, int i) {
        this(page, i, 5);
    }

    /**
     * The roll break has one slot, so mode is fixed at 0; its branches never read mode.
     */
    public InterstitialLoadCallback(AdBreakManager adBreak) {
        this(adBreak, 0, 6);
    }

    /**
     * Used by every owner except ActivityOne; for them, activity stays null.
     */
    private InterstitialLoadCallback(Object target, int mode, int kind) {
        this.mode = mode;
        this.activity = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        if (this.kind != 2) {
            failedOther(loadAdError);
            return;
        }
        int z = this.mode;
        ActivityOne activityOne = this.activity;
        // Throws on a null error before any state changes.
        Objects.requireNonNull(loadAdError);
        switch (z) {
            case 0:
                activityOne.interstitialLoading = false;
                activityOne.interstitialAd = null;
                StateHolder stateHolder = activityOne.settings;
                if (stateHolder != null) {
                    stateHolder.setInterstitialAdReady(false);
                }
                // A retry is scheduled only while ads may be shown and none is pending, so
                // repeated failures don't stack timers. For example, two failures 5 seconds apart
                // post one AdRetryTask, due 30000 ms after the first, as long as the field was not
                // cleared in between.
                if (activityOne.canShowAds() && activityOne.interstitialTimeout == null) {
                    AdRetryTask adRetryTask = new AdRetryTask(activityOne, 1);
                    // The task is stored before it is posted, so a non-null field marks a pending
                    // retry.
                    activityOne.interstitialTimeout = adRetryTask;
                    activityOne.mainHandler.postDelayed(adRetryTask, 30000L);
                    return;
                }
                return;
            // Any nonzero mode is the rate-me slot, which is only cleared and never retried.
            default:
                activityOne.rateMeLoading = false;
                activityOne.rateMeAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        if (this.kind != 2) {
            loadedOther(obj);
            return;
        }
        int z = this.mode;
        ActivityOne activityOne = this.activity;
        switch (z) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                Objects.requireNonNull(interstitialAd);
                activityOne.interstitialLoading = false;
                // If ads are no longer allowed when the load completes, the ad is discarded and
                // the ready flag stays false.
                if (!activityOne.canShowAds()) {
                    activityOne.interstitialAd = null;
                    StateHolder stateHolder = activityOne.settings;
                    if (stateHolder != null) {
                        stateHolder.setInterstitialAdReady(false);
                    }
                } else {
                    activityOne.interstitialAd = interstitialAd;
                    StateHolder stateHolder2 = activityOne.settings;
                    if (stateHolder2 != null) {
                        stateHolder2.setInterstitialAdReady(true);
                    }
                    // The callback is attached after the field and the ready flag are set; mode 0
                    // on FullScreenCallbackAdapter ties it to the main slot.
                    InterstitialAd interstitialAd2 = activityOne.interstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setFullScreenContentCallback(new FullScreenCallbackAdapter(activityOne, 0));
                    }
                }
                return;
            default:
                InterstitialAd interstitialAd3 = (InterstitialAd) obj;
                Objects.requireNonNull(interstitialAd3);
                activityOne.rateMeLoading = false;
                // The rate-me ad is kept only while canShowRateMe() holds, and mode 1 on its
                // adapter marks the rate-me slot.
                if (!activityOne.canShowRateMe()) {
                    activityOne.rateMeAd = null;
                    return;
                }
                InterstitialAd interstitialAd4 = interstitialAd3;
                activityOne.rateMeAd = interstitialAd4;
                interstitialAd4.setFullScreenContentCallback(new FullScreenCallbackAdapter(activityOne, 1));
                return;
        }
    }

    /** Failure for the pages other than ActivityOne and for the roll break. */
    private void failedOther(LoadAdError error) {
        // Kind 2 never reaches this method because the public callbacks handle it inline, so it
        // has no case here.
        switch (this.kind) {
            case 0: {
                ActivityFive page = (ActivityFive) this.target;
                // Rate-me failures only clear the slot. The main slot below follows the same
                // single-pending-retry rule as ActivityOne, with a 30000 ms delay.
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeInterstitialAd = null;
                    return;
                }
                page.interstitialLoading = false;
                page.interstitialAd = null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(false);
                }
                // At most one retry is pending per page, and interstitialRetryTask tracks it.
                if (page.canShowInterstitial() && page.interstitialRetryTask == null) {
                    page.interstitialRetryTask = new ActivityRunnable(page, 1);
                    page.adHandler.postDelayed(page.interstitialRetryTask, 30000L);
                }
                return;
            }
            case 1: {
                ActivityFour page = (ActivityFour) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeInterstitialAd = null;
                    return;
                }
                page.interstitialLoading = false;
                page.interstitialAd = null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(false);
                }
                if (page.canShowInterstitial() && page.interstitialRetryTask == null) {
                    page.interstitialRetryTask = new ActivityFourRunnable(page, 1);
                    page.adHandler.postDelayed(page.interstitialRetryTask, 30000L);
                }
                return;
            }
            // ActivitySix tracks its pending retry in interstitialTimeout and builds it with
            // ActivityRunnable mode 0.
            case 3: {
                ActivitySix page = (ActivitySix) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeInterstitialAd = null;
                    return;
                }
                page.interstitialLoading = false;
                page.interstitialAd = null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(false);
                }
                if (page.canShowInterstitial() && page.interstitialTimeout == null) {
                    page.interstitialTimeout = new ActivityRunnable(page, 0);
                    page.adHandler.postDelayed(page.interstitialTimeout, 30000L);
                }
                return;
            }
            // ActivityThree keeps its ready flag in stateHolder and its retry in
            // interstitialTimeoutTask, which is posted on mainHandler.
            case 4: {
                ActivityThree page = (ActivityThree) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeAd = null;
                    return;
                }
                page.interstitialLoading = false;
                page.interstitialAd = null;
                if (page.stateHolder != null) {
                    page.stateHolder.setInterstitialAdReady(false);
                }
                if (page.canShowInterstitial() && page.interstitialTimeoutTask == null) {
                    page.interstitialTimeoutTask = new DelayedRunnable(page, 1);
                    page.mainHandler.postDelayed(page.interstitialTimeoutTask, 30000L);
                }
                return;
            }
            case 5: {
                MainActivity page = (MainActivity) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeInterstitialAd = null;
                    return;
                }
                page.interstitialLoading = false;
                page.interstitialAd = null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(false);
                }
                if (page.canShowInterstitial() && page.interstitialTimeoutTask == null) {
                    page.interstitialTimeoutTask = new StepRunnable(page, MainActivity.NONE);
                    page.mainHandler.postDelayed(page.interstitialTimeoutTask, 30000L);
                }
                return;
            }
            // Kind 6, and any kind not listed above, arrives here; the error is wrapped in a
            // DispatchRunnable and posted to the roll break's handler rather than handled in this
            // call.
            default: {
                AdBreakManager adBreak = (AdBreakManager) this.target;
                adBreak.handler.post(new DispatchRunnable(adBreak, this, error));
                return;
            }
        }
    }

    /**
     * Success for the pages other than ActivityOne and for the roll break. An ad that arrives
     * when the page no longer allows it is dropped.
     */
    private void loadedOther(InterstitialAd ad) {
        switch (this.kind) {
            case 0: {
                ActivityFive page = (ActivityFive) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    // A rate-me ad is kept only while the page allows it; otherwise the field is
                    // set to null and the ad is dropped.
                    page.rateMeInterstitialAd = page.canShowRateMeAd() ? ad : null;
                    return;
                }
                page.interstitialLoading = false;
                // keep drives both the stored ad and the ready flag, so they always agree: if
                // canShowInterstitial() is false, the result is a null ad and ready false.
                boolean keep = page.canShowInterstitial();
                page.interstitialAd = keep ? ad : null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(keep);
                }
                return;
            }
            case 1: {
                ActivityFour page = (ActivityFour) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeInterstitialAd = page.canShowRateMe() ? ad : null;
                    return;
                }
                page.interstitialLoading = false;
                boolean keep = page.canShowInterstitial();
                page.interstitialAd = keep ? ad : null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(keep);
                }
                return;
            }
            case 3: {
                ActivitySix page = (ActivitySix) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeInterstitialAd = page.canShowRateMeInterstitial() ? ad : null;
                    return;
                }
                page.interstitialLoading = false;
                boolean keep = page.canShowInterstitial();
                page.interstitialAd = keep ? ad : null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(keep);
                }
                return;
            }
            case 4: {
                ActivityThree page = (ActivityThree) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    page.rateMeAd = page.canShowRateMe() ? ad : null;
                    return;
                }
                page.interstitialLoading = false;
                boolean keep = page.canShowInterstitial();
                page.interstitialAd = keep ? ad : null;
                if (page.stateHolder != null) {
                    page.stateHolder.setInterstitialAdReady(keep);
                }
                return;
            }
            // MainActivity's branch attaches a full-screen callback to each ad it keeps:
            // ActivityAdCallback mode 1 for rate-me and mode 0 for the main slot.
            case 5: {
                MainActivity page = (MainActivity) this.target;
                if (this.mode != 0) {
                    page.rateMeLoading = false;
                    if (!page.canShowRateMeAd()) {
                        page.rateMeInterstitialAd = null;
                        return;
                    }
                    page.rateMeInterstitialAd = ad;
                    ad.setFullScreenContentCallback(new ActivityAdCallback(page, 1));
                    return;
                }
                page.interstitialLoading = false;
                boolean keep = page.canShowInterstitial();
                page.interstitialAd = keep ? ad : null;
                if (page.settings != null) {
                    page.settings.setInterstitialAdReady(keep);
                }
                // The callback is attached only when the ad was kept, so a dropped ad carries
                // none.
                if (keep) {
                    ad.setFullScreenContentCallback(new ActivityAdCallback(page, 0));
                }
                return;
            }
            default: {
                AdBreakManager adBreak = (AdBreakManager) this.target;
                // The loaded ad is posted to the roll break's handler together with this callback.
                adBreak.handler.post(new DispatchRunnable(adBreak, ad, this));
                return;
            }
        }
    }
}
