package unnamed;

/**
 * Descriptor of a primitive array: a list whose elements all have the element descriptor.
 */
public final class ArrayTypeDescriptor implements TypeDescriptor {
    public final TypeDescriptor elementDescriptor;

    public ArrayTypeDescriptor(TypeDescriptor elementDescriptor) {
        this.elementDescriptor = elementDescriptor;
    }

    @Override
    public DescriptorKind getKind() {
        return StructureKinds.LIST;
    }

    @Override
    public TypeDescriptor getElementDescriptor(int index) {
        // index is ignored, because every element has the same descriptor.
        return elementDescriptor;
    }

    @Override
    public boolean isInline() {
        // Arrays are never inline.
        return false;
    }
}
