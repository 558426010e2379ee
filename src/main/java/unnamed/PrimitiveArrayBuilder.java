package unnamed;

/**
 * Growable buffer of primitive values that build() copies into the finished array.
 */
public abstract class PrimitiveArrayBuilder {
    public abstract Object build();

    /**
     * Grows the buffer so it holds at least requiredCapacity values.
     */
    public abstract void ensureCapacity(int requiredCapacity);

    public abstract int getPosition();
}
