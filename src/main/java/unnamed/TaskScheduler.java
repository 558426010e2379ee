package unnamed;

/**
 * Schedules deferred work for ExecutorConfig.
 */
public interface TaskScheduler {
}
