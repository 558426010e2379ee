package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/** Tracks the app's started and resumed activities and sends the process-wide lifecycle events. */
public final class AppLifecycleTracker {
    public LifecycleRegistry registry;
    /**
     * Number of activities currently started.
     */
    public int startedCount;
    /**
     * Number of activities currently resumed.
     */
    public int resumedCount;
    public boolean pauseSent;
    public boolean stopSent;
}
