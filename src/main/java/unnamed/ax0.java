package unnamed;

/** A JSON codec: d is the default one; b decodes text, c encodes a value, each with a serializer. */
public abstract class ax0 {
    public static ax0 d;

    public abstract Object b(Object serializer, String text);

    public abstract String c(Object serializer, Object value);
}
