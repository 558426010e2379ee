package unnamed;

/** One value in a ToStringBuilder chain. */
public final class ValueNode {
    public final int kind;
    public ValueNode next;
    public Object value;

    /** The flag is not used by this role. */
    public ValueNode(int kind, boolean flag) {
        // next and value start null; the builder fills them in.
        this.kind = kind;
    }
}
