/*
 * Reacts to full-screen ad events for the main activity, where type picks the ad slot: 0 is the
 * regular interstitial, while 1 and every other value act on the rate-me interstitial. For type 0,
 * dismissal and show failure drop the ad, clear the ready flag in settings when settings exist,
 * and request a new interstitial; a successful show drops the ad and clears the flag without
 * requesting. For the rate-me slot each event only drops the reference.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.elsalor.dicerollsns.MainActivity;

public final class ActivityAdCallback extends FullScreenContentCallback {
    public final int type;
    public final MainActivity activity;

    public ActivityAdCallback(MainActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                mainActivity.interstitialAd = null;
                StateHolder stateHolder = mainActivity.settings;
                // Settings may be absent; the flag update is skipped then, but the refresh below
                // still runs.
                if (stateHolder != null) {
                    stateHolder.setInterstitialAdReady(false);
                }
                mainActivity.refreshInterstitial();
                return;
            case 1:
                mainActivity.rateMeInterstitialAd = null;
                return;
            default:
                mainActivity.rateMeInterstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        MainActivity mainActivity = this.activity;
        // Throws NullPointerException if adError is null, before any state changes.
        adError.getClass();
        switch (this.type) {
            case 0:
                mainActivity.interstitialAd = null;
                StateHolder stateHolder = mainActivity.settings;
                if (stateHolder != null) {
                    stateHolder.setInterstitialAdReady(false);
                }
                mainActivity.refreshInterstitial();
                return;
            case 1:
                mainActivity.rateMeInterstitialAd = null;
                return;
            default:
                mainActivity.rateMeInterstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            case 0:
                // No refresh here; in this class a new interstitial is requested only after
                // dismissal or failure.
                mainActivity.interstitialAd = null;
                StateHolder stateHolder = mainActivity.settings;
                if (stateHolder != null) {
                    stateHolder.setInterstitialAdReady(false);
                    return;
                }
                return;
            case 1:
                mainActivity.rateMeInterstitialAd = null;
                return;
            default:
                mainActivity.rateMeInterstitialAd = null;
                return;
        }
    }
}
