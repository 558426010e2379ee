package unnamed;

/** A value source shifted by an offset from another source. */
public final class OffsetSource extends ValueSource {
    public final long offset;
    public final ValueSource source;

    /**
     * Keeps the given source itself, not a copy; the offset is fixed at construction.
     */
    public OffsetSource(long offset, ValueSource source) {
        this.offset = offset;
        this.source = source;
    }
}
