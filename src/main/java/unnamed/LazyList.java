package unnamed;

import kotlin.jvm.functions.Function0;

/** A value (the pages' view id lists) computed once on the first {@link #getValue()}, thread-safe. */
public final class LazyList {
    private Function0 initializer;
    private Object value;

    public LazyList(Function0 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            // If invoke throws, initializer stays set, so the next getValue retries the
            // computation.
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
