package unnamed;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityThree;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.functions.Function1;

/**
 * The Function1s a page hands to AdManager, PriceLoader and BillingManager, and the callback of
 * its rate-me interstitial. page picks the activity (0 Five); kind picks the step:
 * Five 0 sets the control mark, 1 sets the timer start, 2 shows the banner and interstitial once
 * the pre-banner check passed, 3 applies the billing state the store reported, 5 records a roll
 * break that could not be shown. As the rate-me ad's callback (Five 2) it drops the shown ad.
 * Three (page 4): 0 control mark, 1 timer start, 2 banner and interstitial after the pre-banner
 * check (and the rate-me ad's callback), 3 re-applies the purchase state (store answer, end of the
 * purchase flow), 5 records a roll break that could not be shown.
 */
public final class ActivityCallback extends FullScreenContentCallback implements Function1 {
    /**
     * target is cast by page, so page must match the constructor that set it: 0 means ActivityFive
     * and 4 means ActivityThree.
     */
    public final Object target;
    public final int page;
    public final int kind;

    public ActivityCallback(ActivityFive activity, int kind) {
        this.target = activity;
        this.page = 0;
        this.kind = kind;
    }

    public ActivityCallback(ActivityThree activity, int kind) {
        this.target = activity;
        this.page = 4;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch returns UnitResult.INSTANCE, whatever the page or kind.
        switch (this.page) {
            case 0: {
                ActivityFive activity = (ActivityFive) this.target;
                StateHolder settings = activity.settings;
                switch (this.kind) {
                    case 0:
                        // With no settings the value from AdManager is dropped. value must be a
                        // Number, and intValue cuts a long down to int.
                        if (settings != null) {
                            settings.setControlMark(((Number) value).intValue());
                        }
                        break;
                    case 1:
                        if (settings != null) {
                            settings.setStartedAt(((Number) value).longValue());
                        }
                        break;
                    case 2:
                        // A callback for a page that is no longer active changes nothing.
                        if (activity.isActivityActive()) {
                            activity.ensureBannerVisible();
                            activity.showInterstitialIfReady();
                        }
                        break;
                    case 3:
                        if (activity.isActivityActive()) {
                            activity.applyBillingState();
                        }
                        break;
                    // Kind 5 and any unlisted kind land here. value must then be a Throwable, or
                    // the cast throws ClassCastException.
                    default:
                        CrashReporter.getInstance().recordException((Throwable) value);
                        break;
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                ActivityThree activity = (ActivityThree) this.target;
                StateHolder settings = activity.stateHolder;
                switch (this.kind) {
                    case 0:
                        if (settings != null) {
                            settings.setControlMark(((Number) value).intValue());
                        }
                        break;
                    case 1:
                        if (settings != null) {
                            settings.setStartedAt(((Number) value).longValue());
                        }
                        break;
                    case 2:
                        if (activity.isActive()) {
                            activity.refreshBannerIfNeeded();
                            activity.onResumeAds();
                        }
                        break;
                    case 3:
                        if (activity.isActive()) {
                            activity.refreshSubscriptionState();
                        }
                        break;
                    default:
                        CrashReporter.getInstance().recordException((Throwable) value);
                        break;
                }
                return UnitResult.INSTANCE;
            }
            // Any page other than 0 or 4 does nothing.
            default:
                return UnitResult.INSTANCE;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Shown, dismissed and failed all clear the same field, so one ad is never shown twice.
        dropRateMeAd();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        dropRateMeAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        dropRateMeAd();
    }

    /** A rate-me interstitial is shown once; the page loads a new one for the next rating. */
    private void dropRateMeAd() {
        // page picks which activity's field is cleared. Any other page leaves both activities
        // untouched.
        switch (this.page) {
            case 0:
                ((ActivityFive) this.target).rateMeInterstitialAd = null;
                return;
            case 4:
                ((ActivityThree) this.target).rateMeAd = null;
                return;
            default:
                return;
        }
    }
}
