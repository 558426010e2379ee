package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads the value of a future that is already done. */
public final class FutureValues {
    private FutureValues() {
    }

    /** The future's value; interrupts while waiting are kept for the thread, not thrown. */
    public static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    // get() blocks until the future is done and returns at once if it already is.
                    return future.get();
                } catch (InterruptedException e) {
                    // Retries instead of throwing and remembers the interrupt.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // Restores the interrupt flag on every exit, including ExecutionException and
                // cancellation.
                Thread.currentThread().interrupt();
            }
        }
    }
}
