package unnamed;

import java.util.logging.Logger;

/** Schedules transport events: finds the backend in backendRegistry and persists under the guard. */
public final class EventScheduler {
    /**
     * One logger under the TransportRuntime name, shared by all schedulers.
     */
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public BackendRegistry backendRegistry;
    public SynchronizationGuard guard;
}
