package unnamed;

/** Runs WorkItems. */
public final class WorkHost {
}
