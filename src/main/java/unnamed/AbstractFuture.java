package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future completed from outside: set, setException and setFuture are open to the task that runs
 * it (BaseFuture joins it).
 */
public abstract class AbstractFuture<V> extends AbstractResolvableFuture<V> {
    /**
     * Each override only makes the inherited method public and delegates unchanged; the result
     * says whether this call completed the future.
     */
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
