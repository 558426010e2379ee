package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout queued for the watchdog thread, in deadline order after the static head; the watchdog
 * waits on the condition and stops after an idle minute.
 */
public class WatchdogTimeout {
    public static final Condition condition = new ReentrantLock().newCondition();
    /**
     * 60 s, i.e. 60000 ms; the nanos form is 60000000000.
     */
    public static final long idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis);
    /**
     * Shared by all timeouts; queued ones follow it in deadline order.
     */
    public static WatchdogTimeout head;

    public WatchdogTimeout next;
    public long deadlineNanos;
}
