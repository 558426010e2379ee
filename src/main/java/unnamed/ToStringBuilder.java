package unnamed;

/** Builds "ClassName{value, value}" from a chain of ValueNodes. */
public final class ToStringBuilder {
    public final String className;
    /**
     * A sentinel without a value; toString starts at head.next, so it is never printed.
     */
    public final ValueNode head = new ValueNode(11, false);
    /** The last node of the chain (a ValueNode). */
    public Object tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        // An empty chain gives "ClassName{}"; e.g. values 1 and 2 under "Point" give "Point{1,
        // 2}".
        for (ValueNode node = head.next; node != null; node = node.next) {
            builder.append(separator).append(node.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
