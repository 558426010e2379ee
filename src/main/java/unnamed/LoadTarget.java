package unnamed;

/** Where a LoadRequest delivers to. */
public final class LoadTarget {
}
