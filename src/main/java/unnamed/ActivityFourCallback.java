package unnamed;

import com.elsalor.dicerollsns.ActivityFour;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

/**
 * ActivityFour's Function1s, chosen by kind: 0 sets the control mark, 1 sets the timer start,
 * 2 shows the banner and the interstitial once the pre-banner check passed, 3 applies the billing
 * state the store reported (connection and purchase flow), 5 records a roll break that could not
 * be shown. As the rate-me ad's callback (kind 2) it drops the shown ad.
 */
public final class ActivityFourCallback extends FullScreenContentCallback implements Function1 {
    public final ActivityFour target;
    public final int kind;

    public ActivityFourCallback(ActivityFour target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ActivityFour page = this.target;
        // With no settings, kinds 0 and 1 drop their value.
        StateHolder settings = page.settings;
        switch (this.kind) {
            case 0:
                if (settings != null) {
                    // value must be a Number. intValue cuts a long down to int.
                    settings.setControlMark(((Number) value).intValue());
                }
                break;
            case 1:
                if (settings != null) {
                    settings.setStartedAt(((Number) value).longValue());
                }
                break;
            case 2:
                if (page.isActive()) {
                    page.ensureBannerVisible();
                    page.showInterstitialIfReady();
                }
                break;
            case 3:
                if (page.isActive()) {
                    page.refreshSubscriptionState();
                }
                break;
            // Kind 5 and any unlisted kind expect value to be a Throwable, or the cast throws
            // ClassCastException.
            default:
                CrashReporter.getInstance().recordException((Throwable) value);
                break;
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Cleared on show, dismissal and failure alike, so a rate-me ad is never shown twice.
        this.target.rateMeInterstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.target.rateMeInterstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.target.rateMeInterstitialAd = null;
    }
}
