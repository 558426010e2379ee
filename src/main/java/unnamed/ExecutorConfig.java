/*
 * Groups the background executor, runnable scheduler, event store and two task schedulers into one
 * immutable object that the constructor only fills in; the static logger is named after
 * TransportHost.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorConfig {
    public final Executor backgroundExecutor;
    public final RunnableScheduler runnableScheduler;
    public final EventRecordStore eventStore;
    public final TaskScheduler scheduler;
    public final TaskScheduler workScheduler;
    public static final Logger logger = Logger.getLogger(TransportHost.class.getName());

    public ExecutorConfig(Executor backgroundExecutor, RunnableScheduler runnableScheduler, EventRecordStore eventStore, TaskScheduler scheduler, TaskScheduler workScheduler) {
        this.backgroundExecutor = backgroundExecutor;
        this.runnableScheduler = runnableScheduler;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.workScheduler = workScheduler;
    }

}
