package unnamed;

/**
 * Describes the shape of a serialized type: its kind and element descriptors.
 */
public interface TypeDescriptor {
    DescriptorKind getKind();

    /**
     * index picks one element descriptor of this type.
     */
    TypeDescriptor getElementDescriptor(int index);

    boolean isInline();
}
