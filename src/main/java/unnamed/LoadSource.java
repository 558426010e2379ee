package unnamed;

/** Where a LoadRequest loads from. */
public final class LoadSource {
}
