package unnamed;

import java.util.logging.Logger;

/** Schedules transport events: finds the backend (c) and persists under the guard (e). */
public final class w50 {
    public static final Logger f = Logger.getLogger("TransportRuntime");
    public BackendRegistry c;
    public SynchronizationGuard e;
}
