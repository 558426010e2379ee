package unnamed;

/** The input of a WorkItem. */
public final class WorkInput {
}
