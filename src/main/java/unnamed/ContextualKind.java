package unnamed;

/**
 * The kind of types whose serializer is looked up in the SerializerModule.
 */
public final class ContextualKind extends DescriptorKind {
    /**
     * A single shared instance, compared by reference.
     */
    public static final ContextualKind INSTANCE = new ContextualKind();

    @Override
    public String toString() {
        return "CONTEXTUAL";
    }
}
