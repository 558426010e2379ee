package unnamed;

/**
 * A JSON format: its serializer module and its options.
 */
public final class JsonFormat {
    public final SerializerModule module;
    /**
     * configuration.allowStructuredMapKeys decides whether non-primitive map keys are accepted.
     */
    public final JsonConfiguration configuration;

    public JsonFormat(SerializerModule module, JsonConfiguration configuration) {
        this.module = module;
        this.configuration = configuration;
    }
}
