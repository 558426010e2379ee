package unnamed;

/** A JSON codec: DEFAULT is the default one; decodeFromString decodes text, encodeToString encodes a value, each with a serializer. */
public abstract class JsonCodec {
    /**
     * Null until assigned, so assign it before anything reads DEFAULT.
     */
    public static JsonCodec DEFAULT;

    public abstract Object decodeFromString(Object serializer, String text);

    public abstract String encodeToString(Object serializer, Object value);
}
