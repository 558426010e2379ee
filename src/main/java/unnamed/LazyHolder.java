/*
 * Caches one value that is computed on demand.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value computed on the first {@link #getValue()}, without locking. */
public final class LazyHolder {
    private Function0 initializer;
    private Object value;

    public LazyHolder(Function0 initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            // Clearing the initializer marks the value as computed, so a null result is cached
            // too. If invoke throws, the initializer stays in place and the next call retries.
            initializer = null;
        }
        return value;
    }

    public boolean isInitialized() {
        return initializer == null;
    }
}
