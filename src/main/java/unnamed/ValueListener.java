package unnamed;

/** A listener that keeps the last value it was told about under its key. */
public abstract class ValueListener {
    public Object key;
    /**
     * The last value passed on, kept with its key.
     */
    public Object value;

    public abstract void onValueChanged(Object key, Object value);
}
