package unnamed;

/**
 * The kind of a TypeDescriptor (primitive, structure, enum, polymorphic, contextual).
 */
public abstract class DescriptorKind {
}
