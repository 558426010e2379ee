package unnamed;

/**
 * Schedules runnables for ExecutorConfig.
 */
public interface RunnableScheduler {
}
