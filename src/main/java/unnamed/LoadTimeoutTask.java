package unnamed;

import android.os.SystemClock;

/**
 * Posted by {@link AdBreakManager#show} and removed by {@link FullScreenCallback} once the ad has
 * appeared. If it runs, the ad never appeared: the break is given up as if it had ended.
 */
public final class LoadTimeoutTask implements Runnable {
    public final AdBreakManager manager;
    public final ShowAction action;

    public LoadTimeoutTask(AdBreakManager manager, ShowAction action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public final void run() {
        // Cleared first so a later show finds no pending timeout to remove.
        manager.loadTimeoutTask = null;
        AdBreakManager.clearAd(manager);
        AdBreakManager.setLastShowTime(manager, SystemClock.elapsedRealtime());
        action.invoke();
        // Runs last so the next load starts only after the break's state has been reset.
        AdBreakManager.loadNextAd(manager);
    }
}
