package unnamed;

/** A named result passed to a BiConsumer. */
public final class ResultEntry {
}
