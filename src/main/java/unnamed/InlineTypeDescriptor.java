package unnamed;

/**
 * Descriptor of an inline (value) class such as "kotlin.UInt": one element, the wrapped value.
 */
public final class InlineTypeDescriptor implements TypeDescriptor {
    public final String serialName;
    public final TypeSerializer valueSerializer;

    public InlineTypeDescriptor(String serialName, TypeSerializer valueSerializer) {
        this.serialName = serialName;
        this.valueSerializer = valueSerializer;
    }

    @Override
    public DescriptorKind getKind() {
        // An inline class reports the CLASS kind; isInline is what sets it apart.
        return StructureKinds.CLASS;
    }

    @Override
    public TypeDescriptor getElementDescriptor(int index) {
        // The index is ignored: the only element is the wrapped value, so any index gives its
        // descriptor.
        return valueSerializer.getDescriptor();
    }

    @Override
    public boolean isInline() {
        return true;
    }
}
