package unnamed;

import java.util.concurrent.Executor;

/** The component AdsSdk.create builds on the qualified executor. */
public final class ExecutorComponent {
    public final Executor executor;

    public ExecutorComponent(Executor executor) {
        // Final, so the executor given here is never replaced.
        this.executor = executor;
    }
}
