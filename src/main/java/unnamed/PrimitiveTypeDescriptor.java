/*
 * Describes a primitive serial type by name and kind: getKind returns the stored kind, any element
 * lookup throws whatever its index, and the type is never inline.
 */
package unnamed;

/**
 * Descriptor of a primitive type such as "kotlin.Long"; it has no elements.
 */
public final class PrimitiveTypeDescriptor implements TypeDescriptor {
    public final String serialName;
    public final PrimitiveKinds kind;

    public PrimitiveTypeDescriptor(String serialName, PrimitiveKinds kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public DescriptorKind getKind() {
        return kind;
    }

    @Override
    public TypeDescriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
