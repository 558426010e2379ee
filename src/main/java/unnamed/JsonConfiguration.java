/*
 * Immutable holder of one JSON option, set once in the constructor.
 */
package unnamed;

/**
 * Options of a JsonFormat.
 */
public final class JsonConfiguration {
    public final boolean allowStructuredMapKeys;

    public JsonConfiguration(boolean allowStructuredMapKeys) {
        this.allowStructuredMapKeys = allowStructuredMapKeys;
    }
}
