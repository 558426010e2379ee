package unnamed;

/** Holds one value. */
public final class ValueHolder {
    /**
     * Null until assigned.
     */
    public Object value;
}
