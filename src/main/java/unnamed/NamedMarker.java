package unnamed;

/**
 * A unique marker value compared by identity, e.g. CLOSED.
 */
public final class NamedMarker {
    public final String symbol;

    public NamedMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // Angle brackets keep markers distinguishable from ordinary strings in logs.
        return "<" + this.symbol + ">";
    }
}
