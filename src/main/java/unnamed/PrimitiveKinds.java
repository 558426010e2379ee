/*
 * INT and LONG are shared kind constants; toString returns the name given at construction, such as
 * "INT".
 */
package unnamed;

/**
 * Kinds of primitive types.
 */
public final class PrimitiveKinds extends DescriptorKind {
    public static final PrimitiveKinds INT = new PrimitiveKinds("INT");
    public static final PrimitiveKinds LONG = new PrimitiveKinds("LONG");

    public final String name;

    public PrimitiveKinds(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
