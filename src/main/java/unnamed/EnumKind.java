package unnamed;

/**
 * The kind of enum types.
 */
public final class EnumKind extends DescriptorKind {
    /**
     * A single shared instance, so kinds can be compared by reference.
     */
    public static final EnumKind INSTANCE = new EnumKind();

    @Override
    public String toString() {
        return "ENUM";
    }
}
