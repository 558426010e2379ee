/*
 * Runs one callable for a DelegatingFuture and passes the outcome back to it. Type 0 holds an
 * AsyncCallable, and the ListenableFuture it returns is adopted through setFuture. Type 1 holds a
 * plain Callable, and its value goes to set. runInterruptibly produces the result, the after-run
 * hooks hand the value or the Throwable to the future, and both types report failure through
 * setException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class FutureCallTask extends TaskDelegate {
    /**
     * Holds either an AsyncCallable or a Callable; every method casts it according to type.
     */
    public final Object callable;
    public final int type;
    public final DelegatingFuture future;

    public FutureCallTask(DelegatingFuture delegatingFuture, AsyncCallable asyncCallable) {
        this.type = 0;
        this.future = delegatingFuture;
        // getClass() rejects a null callable with a NullPointerException at construction instead
        // of at run time.
        asyncCallable.getClass();
        this.callable = asyncCallable;
    }

    @Override
    public final void afterRanInterruptiblyFailure(Throwable th) {
        int i = this.type;
        AbstractFuture abstractFuture = this.future;
        switch (i) {
            case 0:
                abstractFuture.setException(th);
                return;
            default:
                abstractFuture.setException(th);
                return;
        }
    }

    @Override
    public final void afterRanInterruptiblySuccess(Object obj) {
        int i = this.type;
        AbstractFuture abstractFuture = this.future;
        switch (i) {
            case 0:
                abstractFuture.setFuture((ListenableFuture) obj);
                return;
            default:
                abstractFuture.set(obj);
                return;
        }
    }

    @Override
    public final boolean isDone() {
        // Whether the task is done is read from the target future, so the task counts as done once
        // that future completes by any route.
        return this.future.isDone();
    }

    @Override
    public final Object runInterruptibly() {
        try {
            int i = this.type;
            Object obj = this.callable;
            switch (i) {
                case 0:
                    AsyncCallable asyncCallable = (AsyncCallable) obj;
                    ListenableFuture call = asyncCallable.call();
                    // A null return from an AsyncCallable is refused with a message, because
                    // setFuture needs a real future to adopt.
                    Preconditions.checkNotNull(call, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncCallable);
                    return call;
                default:
                    return ((Callable) obj).call();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toPendingString() {
        switch (this.type) {
            case 0:
                return ((AsyncCallable) this.callable).toString();
            default:
                return ((Callable) this.callable).toString();
        }
    }

    public FutureCallTask(DelegatingFuture delegatingFuture, Callable callable) {
        this.type = 1;
        this.future = delegatingFuture;
        callable.getClass();
        this.callable = callable;
    }

    // Rethrows checked exceptions from the callables without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast to T lets the raw Throwable escape. The RuntimeException return type
        // only allows callers to write throw sneakyThrow(th); no value is ever returned.
        throw (T) th;
    }
}
