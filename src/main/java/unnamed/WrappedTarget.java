package unnamed;

/** Holds one target object (StateHolder wraps each web message port in one). */
public final class WrappedTarget {
    /**
     * Null until assigned.
     */
    public Object target;
}
