package unnamed;

import com.elsalor.dicerollsns.ActivitySix;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

/**
 * Function1 callbacks of ActivitySix, selected by kind: 0 the roll break's error sink, 1 sets the
 * control mark, 2 sets the timer start (AdManager), 3 the PriceLoader result (banner and
 * interstitials), 4 the billing connection result and 5 the purchase-flow result (both get
 * Boolean isPurchased() and re-apply the purchase state as on resume). Kind 6 is the rate-me
 * interstitial's FullScreenContentCallback: once that ad is shown (or cannot be), it is dropped.
 */
public final class ActivityAction extends FullScreenContentCallback implements Function1 {
    public final ActivitySix target;
    public final int kind;

    public ActivityAction(ActivitySix target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ActivitySix activitySix = this.target;
        StateHolder settings = activitySix.settings;
        switch (this.kind) {
            case 0:
                // value must be a Throwable; any other value fails the cast.
                CrashReporter.getInstance().recordException((Throwable) value);
                break;
            case 1:
                // Without settings, the value is dropped.
                if (settings != null) {
                    // Any Number is accepted and narrowed with intValue, so a long beyond int
                    // range wraps.
                    settings.setControlMark(((Number) value).intValue());
                }
                break;
            case 2:
                if (settings != null) {
                    settings.setStartedAt(((Number) value).longValue());
                }
                break;
            case 3:
                // The banner is tried first, then the roll break, once the price result arrives.
                activitySix.tryShowBanner();
                activitySix.tryShowAdBreak();
                break;
            // Kinds 4, 5 and any other kind land here; the argument is ignored and the purchase
            // state is read again.
            default:
                activitySix.checkPurchaseAndResume();
                activitySix.updateAdBreakState();
                break;
        }
        // Always UnitResult.INSTANCE, whatever the kind.
        return UnitResult.INSTANCE;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Dropping the reference stops the rate-me path from showing this ad again until another
        // one is assigned.
        this.target.rateMeInterstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The same happens on a failed show, so a failing ad is not tried again.
        this.target.rateMeInterstitialAd = null;
    }
}
