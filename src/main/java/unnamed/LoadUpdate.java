package unnamed;

/** A load update passed to an UpdateHandler. */
public final class LoadUpdate {
}
