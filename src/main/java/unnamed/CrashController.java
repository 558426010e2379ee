package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The crash-report controller: its report coordinator and its workers. */
public final class CrashController {
    public ReportingCoordinator reportingCoordinator;
    public CrashWorkers workers;

    /** Logs the pending app-exception analytics events; this stand-in has none and completes at once. */
    public static Task logAnalyticsAppExceptionEvents(CrashController controller) {
        // Returns a task that is already complete, so continuations run without waiting.
        return Tasks.forResult(null);
    }
}
