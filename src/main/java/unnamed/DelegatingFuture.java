/*
 * A future that runs a Callable through a TaskDelegate and clears that reference once run finishes
 * or the future completes. After that point, the future no longer holds the task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class DelegatingFuture extends AbstractFuture implements RunnableFuture {
    public volatile TaskDelegate delegate;

    public DelegatingFuture(Callable callable) {
        this.delegate = new FutureCallTask(this, callable);
    }

    @Override
    public final void afterDone() {
        super.afterDone();
        // Only a cancellation that asked for interruption reaches interruptTask on a delegate that
        // is still set.
        if (wasInterrupted()) {
            TaskDelegate taskDelegate = this.delegate;
            if (taskDelegate != null) {
                taskDelegate.interruptTask();
            }
        }
        this.delegate = null;
    }

    @Override
    public final String pendingToString() {
        TaskDelegate taskDelegate = this.delegate;
        if (taskDelegate == null) {
            return super.pendingToString();
        }
        String description = String.valueOf(taskDelegate);
        // The capacity hint adds 7: six characters for "task=[" and one for the closing bracket.
        return Strings.concat(description.length() + 7, "task=[", description, "]");
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskDelegate taskDelegate = this.delegate;
        if (taskDelegate != null) {
            taskDelegate.run();
        }
        this.delegate = null;
    }

    public DelegatingFuture() {
    }
}
