package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Computes a value asynchronously: call returns the future that will hold it.
 */
public interface AsyncCallable {
    /**
     * May throw instead of returning a future.
     */
    ListenableFuture call() throws Exception;
}
