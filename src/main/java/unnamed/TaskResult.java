package unnamed;

/** The result of a FileTask step. */
public final class TaskResult {
}
