package unnamed;

import com.elsalor.dicerollsns.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * MainActivity's Function1 steps, chosen by kind: 0–2 the roll-break {@link AdManager}'s error
 * sink and setters, 3 the {@link PriceLoader} result, 4 the billing result (purchase state known).
 * The name is also a future's callback (onSuccess / onFailure) for {@link DispatchRunnable} kind 0.
 */
public final class ResultCallback implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public ResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity main = this.activity;
        StateHolder settings = main.settings;
        // Kinds 0 to 4 are those of the class comment; any other kind only reports an error.
        switch (this.kind) {
            case 0:
                // value must be a Throwable here, otherwise ClassCastException.
                CrashReporter.getInstance().recordException((Throwable) value);
                break;
            case 1:
                // Before settings exist the value is dropped.
                if (settings != null) {
                    // value must be a Number; only its int part is stored.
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
                if (main.isActivityAlive()) {
                    main.maybeShowBanner();
                    main.resumeAds();
                }
                break;
            case 4:
                // Unlike kind 3 there is no alive check here.
                main.updateAdVisibility();
                break;
            default:
                ErrorLogger.report();
        }
        return UnitResult.INSTANCE;
    }

    /** The future's value arrived: it is handed to {@link #invoke(Object)}. */
    public final void onSuccess(Object value) {
        invoke(value);
    }

    /** The future failed: the cause is recorded. */
    public final void onFailure(Throwable throwable) {
        // A failure does not go through invoke, so kind plays no part.
        CrashReporter.getInstance().recordException(throwable);
    }
}
