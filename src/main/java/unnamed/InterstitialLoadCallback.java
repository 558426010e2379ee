package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.elsalor.dicerollsns.ActivityOne;

import java.util.Objects;

/**
 * A single callback class serves two ad slots. Mode 0 is the main interstitial, and any other mode
 * is the rate-me ad.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ActivityOne activity;
    public final int mode;

    public InterstitialLoadCallback(ActivityOne activityOne, int i) {
        this.mode = i;
        this.activity = activityOne;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int z = this.mode;
        ActivityOne activityOne = this.activity;
        Objects.requireNonNull(loadAdError);
        switch (z) {
            case 0:
                activityOne.interstitialLoading = false;
                activityOne.interstitialAd = null;
                StateHolder stateHolder = activityOne.settings;
                if (stateHolder != null) {
                    stateHolder.setInterstitialAdReady(false);
                }
                // A retry is scheduled 30000 ms (30 s) later, but only while ads are allowed and
                // no retry is already pending.
                if (activityOne.canShowAds() && activityOne.interstitialTimeout == null) {
                    AdRetryTask adRetryTask = new AdRetryTask(activityOne, 1);
                    activityOne.interstitialTimeout = adRetryTask;
                    activityOne.mainHandler.postDelayed(adRetryTask, 30000L);
                    return;
                }
                return;
            default:
                activityOne.rateMeLoading = false;
                activityOne.rateMeAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        int z = this.mode;
        ActivityOne activityOne = this.activity;
        switch (z) {
            case 0:
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                Objects.requireNonNull(interstitialAd);
                activityOne.interstitialLoading = false;
                // An ad that finishes loading after ads were disabled is dropped, and the ready
                // flag is cleared.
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
                    // The callback is attached by reading the field again, right after it was
                    // assigned.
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
                // The rate-me ad is kept only while canShowRateMe holds. It never touches the
                // interstitial ready flag.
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
}
