package unnamed;

/** A provider chosen by kind. */
public final class IndexedProvider {
    public final int kind;

    public IndexedProvider(int kind) {
        // Fixed at construction and never changed.
        this.kind = kind;
    }
}
