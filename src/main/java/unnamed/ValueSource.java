package unnamed;

/** A source of one current value. */
public class ValueSource {
    /**
     * Null until a value is set.
     */
    public Object currentValue;
}
