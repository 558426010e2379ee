/*
 * Three shared StructureKinds constants name the structured descriptor kinds, and each instance
 * keeps its name for toString.
 */
package unnamed;

/**
 * Kinds of structured types.
 */
public final class StructureKinds extends DescriptorKind {
    public static final StructureKinds CLASS = new StructureKinds("CLASS");
    public static final StructureKinds LIST = new StructureKinds("LIST");
    public static final StructureKinds MAP = new StructureKinds("MAP");

    public final String name;

    public StructureKinds(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For example, LIST prints as "LIST".
        return this.name;
    }
}
