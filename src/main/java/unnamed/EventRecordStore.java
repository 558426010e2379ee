package unnamed;

/**
 * Persists transport events for ExecutorConfig.
 */
public interface EventRecordStore {
}
