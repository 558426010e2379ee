package unnamed;

import com.google.android.gms.tasks.Task;

/** Sends the stored crash reports on a worker. */
public interface ReportingCoordinator {
    /**
     * The returned Task lets the caller wait for or chain on the send.
     */
    Task sendReports(Object sessionId, BackgroundWorker worker);
}
