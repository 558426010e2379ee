package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsalor.dicerollsns.ActivityOne;

/**
 * Callback of ActivityOne's interstitials. Type 0 is the page-change ad: once shown (or when it
 * cannot be) it is dropped with its ready flag, and after it closes or fails the next one loads.
 * Type 1 is the rate-me ad, dropped once shown or failed.
 */
public final class FullScreenCallbackAdapter extends FullScreenContentCallback {
    public final ActivityOne activity;
    public final int type;

    public FullScreenCallbackAdapter(ActivityOne activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        drop(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        drop(true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The ad is shown, not closed, so it is dropped without a reload; the reload follows on
        // dismissal.
        drop(false);
    }

    private void drop(boolean reload) {
        ActivityOne one = this.activity;
        // Any type other than 0 is the rate-me ad, which is only dropped and never reloaded.
        if (this.type != 0) {
            one.rateMeAd = null;
            return;
        }
        one.interstitialAd = null;
        // settings may be null; the ad reference is cleared either way.
        if (one.settings != null) {
            one.settings.setInterstitialAdReady(false);
        }
        // A reload happens only after dismissal or a show failure, never while the old ad is on
        // screen.
        if (reload) {
            one.maybeLoadInterstitial();
        }
    }
}
