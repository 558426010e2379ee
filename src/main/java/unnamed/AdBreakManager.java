package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The roll-break interstitial (unit {@code admob_interstitial_rollbreak}). It keeps one ad loaded
 * while the break is enabled, shows it for {@link AdManager}, and gives the break interval; the
 * page decides from its active-time timer when a break is due. Load results arrive through
 * {@link InterstitialLoadCallback} and {@link DispatchRunnable} kinds 13 and 14, the end of a show
 * through {@link FullScreenCallback} type 5.
 */
public final class AdBreakManager {
    /** Active use between two breaks (the callers give no figure; chosen here). */
    public static final long BREAK_INTERVAL_MS = 300000L;
    /** A loaded ad older than this is replaced (interstitials expire after an hour). */
    public static final long AD_MAX_AGE_MS = 3600000L;
    /** Time a shown ad has to appear before the break is given up. */
    public static final long SHOW_TIMEOUT_MS = 5000L;

    public final Context context;
    public final String adUnitId;
    /** The app-wide settings ({@code App.getAdConfig()}); consent is read from them. */
    public final StateHolder config;
    /**
     * Timeouts are posted and removed on the main looper, so they run on the thread that shows the
     * ad.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public boolean started;
    public boolean adsAllowed;
    /** Set by {@link #stop()}: a load that finishes afterwards is dropped. */
    public boolean destroyed;
    public boolean loading;
    public boolean showing;
    public InterstitialAd ad;
    public long loadedAt;
    public String responseId;
    public long lastShowTime;
    /** The page's timer start: elapsedRealtime minus the active time. */
    public long timerStartedAt;
    public LoadTimeoutTask loadTimeoutTask;
    public DispatchRunnable showTimeoutTask;

    public AdBreakManager(Context context, String adUnitId, StateHolder config) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.config = config;
        // Allowed by default, so a started manager is enabled unless setConsentRequired says
        // otherwise.
        this.adsAllowed = true;
    }

    /** Until the page calls {@link #setAdsAllowed}, a break that needs consent waits for it. */
    public void setConsentRequired(boolean required) {
        // When consent is required and there are no settings, ads stay off.
        adsAllowed = !required || (config != null && config.isConsentGiven());
    }

    public void start() {
        started = true;
    }

    public void setAdsAllowed(boolean allowed) {
        adsAllowed = allowed;
    }

    /** Whether the break feature runs: started and ads allowed. */
    public boolean isEnabled() {
        return started && adsAllowed;
    }

    public boolean isAdLoaded() {
        return ad != null;
    }

    public long getBreakIntervalMs() {
        return BREAK_INTERVAL_MS;
    }

    public void setElapsed(long startedAt) {
        timerStartedAt = startedAt;
    }

    /** Starts a load when enabled and no ad is loaded or loading. */
    public void loadAd() {
        // At most one ad is held and one load runs at a time.
        if (!isEnabled() || ad != null || loading) {
            return;
        }
        // Cleared so that the result of this load is kept even after an earlier stop().
        destroyed = false;
        loading = true;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this));
    }

    /** Replaces an expired ad and makes sure one is loaded or loading. */
    public void refreshState() {
        // Age uses the elapsedRealtime clock. For example, an ad loaded at 1,000,000 ms is dropped
        // from 4,600,000 ms on.
        if (ad != null && SystemClock.elapsedRealtime() - loadedAt >= AD_MAX_AGE_MS) {
            // clearAd also runs reset(), which cancels pending timeouts and clears the showing
            // flag.
            clearAd(this);
        }
        // A fresh load starts only when no ad remains and none is loading.
        loadAd();
    }

    /** The page is back after a break: the next ad is loaded. */
    public void resume() {
        loadAd();
    }

    /** Cancels a break in progress. */
    public void reset() {
        // The callback is removed before the field is nulled, so a cancelled timeout never fires
        // later.
        if (loadTimeoutTask != null) {
            handler.removeCallbacks(loadTimeoutTask);
        }
        loadTimeoutTask = null;
        if (showTimeoutTask != null) {
            handler.removeCallbacks(showTimeoutTask);
        }
        showTimeoutTask = null;
        showing = false;
    }

    /** Drops the loaded ad; a load still running is dropped when it ends. */
    public void stop() {
        // The slot is cleared first; destroyed then marks any load still in flight to be dropped.
        clearAd(this);
        destroyed = true;
    }

    /**
     * Shows the loaded ad; the action runs once the break ends, or when the ad does not appear
     * within {@link #SHOW_TIMEOUT_MS}.
     */
    public void show(Activity activity, ShowAction action) {
        // Read once, so the callback and show() act on the same instance even if the field
        // changes.
        InterstitialAd current = ad;
        // A second show while one is running is ignored.
        if (current == null || showing) {
            return;
        }
        showing = true;
        current.setFullScreenContentCallback(new FullScreenCallback(new ActionGuard(), this, action));
        // Kept in loadTimeoutTask so that reset(), through clearAd when the break ends, cancels
        // it.
        loadTimeoutTask = new LoadTimeoutTask(this, action);
        // Armed before show(), so it is already pending when the ad's callbacks arrive.
        handler.postDelayed(loadTimeoutTask, SHOW_TIMEOUT_MS);
        current.show(activity);
    }

    /** The shown ad is gone: its slot, show state and timeouts are cleared. */
    public static void clearAd(AdBreakManager manager) {
        // This is the success path; the response id is left in place.
        manager.ad = null;
        manager.loadedAt = 0L;
        manager.reset();
    }

    public static void setLastShowTime(AdBreakManager manager, long time) {
        manager.lastShowTime = time;
    }

    public static void loadNextAd(AdBreakManager manager) {
        manager.loadAd();
    }

    /**
     * Clears the slot and response id only. The loading and showing flags are not touched here.
     */
    public static void resetAfterFailure(AdBreakManager manager) {
        manager.ad = null;
        manager.loadedAt = 0L;
        manager.responseId = null;
    }
}
