package unnamed;

import com.elsalor.dicerollsns.ActivityOne;

import kotlin.jvm.functions.Function1;

/**
 * ActivityOne's Function1 steps, chosen by kind: 0–2 the roll-break {@link AdManager}'s error
 * sink and setters, 3 the {@link PriceLoader} result, 4 the billing connection answer and 5 the
 * purchase-flow answer (both get Boolean isPurchased() and re-apply the purchase state).
 */
public final class ActivityOneCallback implements Function1 {
    public final ActivityOne activity;
    public final int kind;

    public ActivityOneCallback(ActivityOne activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ActivityOne one = this.activity;
        StateHolder settings = one.settings;
        switch (this.kind) {
            case 0:
                CrashReporter.getInstance().recordException((Throwable) value);
                break;
            case 1:
                if (settings != null) {
                    settings.setControlMark(((Number) value).intValue());
                }
                break;
            case 2:
                if (settings != null) {
                    settings.setStartedAt(((Number) value).longValue());
                }
                break;
            case 3:
                // The pre-banner check passed: banner and page-change interstitial start.
                if (one.isAlive()) {
                    one.showBannerIfNeeded();
                    one.showInterstitialIfReady();
                }
                break;
            default:
                one.refreshBilling();
                one.updateAdBreak();
                break;
        }
        return UnitResult.INSTANCE;
    }
}
