package unnamed;

/**
 * Kinds of polymorphic (open or sealed) types.
 */
public abstract class PolymorphicKinds extends DescriptorKind {
}
