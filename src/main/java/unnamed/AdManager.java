package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A page's roll-break controller. When the page finds a break due it calls {@link #showAd()}: the
 * roll button is disabled, the control mark set to -1 and the break ad shown. When the ad has
 * ended the page's timer is reset and {@link TaskDispatcher} kind 27 gives the roll button back.
 * The page hands in suppliers for its break manager, roll button, ad-state refresh, error sink,
 * control mark (get/set), timer start (get/set), active time, timer update and timer reset; the
 * break itself needs only those kept as fields.
 */
public final class AdManager {
    public final BaseActivity host;
    /** Gives the page's AdBreakManager. */
    public final Function0 adBreakManagerProvider;
    /** Gives the roll button. */
    public final Function0 viewProvider;
    /** Re-applies the page's break state (loads the break ad when none is loaded). */
    public final Function0 refreshAdState;
    /** Receives the Throwable when a break ad cannot be shown. */
    public final Function1 onError;
    /** Gives the control mark (Integer, or null without settings). */
    public final Function0 selectionProvider;
    /** Sets the control mark. */
    public final Function1 onSelect;
    /** Resets the page's active-time timer (the mark goes back to 1). */
    public final Function0 resetTimers;
    public final String tag;
    /**
     * resumeTask is posted and removed on this main-looper handler.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TaskDispatcher resumeTask;

    public AdManager(BaseActivity host, Function0 adBreakManagerProvider, Function0 viewProvider,
            Function0 refreshAdState, Function1 onError, Function0 selectionProvider, Function1 onSelect,
            Function0 startedAtProvider, Function1 onStartedAt, Function0 activeTimeProvider,
            Function0 updateTimers, Function0 resetTimers, String tag) {
        this.host = host;
        this.adBreakManagerProvider = adBreakManagerProvider;
        this.viewProvider = viewProvider;
        this.refreshAdState = refreshAdState;
        this.onError = onError;
        this.selectionProvider = selectionProvider;
        this.onSelect = onSelect;
        this.resetTimers = resetTimers;
        this.tag = tag;
    }

    /** Shows the break ad when one is loaded; otherwise asks the page to load one. */
    public final void showAd() {
        // Breaks only start from a page that is resumed and not finishing or destroyed.
        if (!isHostActive()) {
            return;
        }
        AdBreakManager adBreak = (AdBreakManager) adBreakManagerProvider.invoke();
        // A break already showing is not started a second time.
        if (adBreak == null || adBreak.showing) {
            return;
        }
        if (!adBreak.isAdLoaded()) {
            // With no ad loaded, no break happens now; the page is asked to load one for next
            // time.
            refreshAdState.invoke();
            return;
        }
        ((View) viewProvider.invoke()).setEnabled(false);
        // -1 marks a break in progress; release() turns it back into 1.
        onSelect.invoke(-1);
        try {
            adBreak.show(host, new ShowAction(this));
        } catch (RuntimeException e) {
            Log.w(tag, "roll break not shown", e);
            onError.invoke(e);
            release();
        }
    }

    /** The break ad has ended: the timer restarts and the roll button comes back. */
    public final void onBreakEnded() {
        resetTimers.invoke();
        // Any earlier pending resume is dropped, so only one kind 27 task is ever queued.
        if (resumeTask != null) {
            handler.removeCallbacks(resumeTask);
        }
        resumeTask = new TaskDispatcher(this, 27);
        // It is posted, so it runs on a later main-loop turn after the ad callback returns.
        handler.post(resumeTask);
    }

    /**
     * The break is off (or the page goes away): the roll button is enabled, a -1 mark becomes 1
     * and a break in progress is cancelled.
     */
    public final void release() {
        if (resumeTask != null) {
            handler.removeCallbacks(resumeTask);
        }
        resumeTask = null;
        ((View) viewProvider.invoke()).setEnabled(true);
        Integer mark = (Integer) selectionProvider.invoke();
        // Only the break mark -1 is replaced; any other value is left alone.
        if (mark != null && mark.intValue() == -1) {
            onSelect.invoke(1);
        }
        AdBreakManager adBreak = (AdBreakManager) adBreakManagerProvider.invoke();
        if (adBreak != null) {
            adBreak.reset();
        }
    }

    public final boolean isHostActive() {
        // LifecycleState is mapped from Lifecycle.State by ordinal, so at least RESUMED means
        // resumed.
        return host.getLifecycleState().compareTo(LifecycleState.RESUMED) >= 0
                && !host.isFinishing() && !host.isDestroyed();
    }
}
