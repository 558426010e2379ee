package unnamed;

/** The priority a task runs at. */
public final class Priority {
}
