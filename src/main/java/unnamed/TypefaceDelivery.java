package unnamed;

/** Delivers a loaded typeface to its receiver (a TypefaceReceiver, or null). */
public final class TypefaceDelivery {
    /**
     * Null means the typeface has no one to go to.
     */
    public Object receiver;
}
