package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the threads of StateHolder's cached thread pool (type 29). */
public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        // Threads get default names and inherit the creating thread's daemon status and priority.
        return new Thread(runnable);
    }
}
