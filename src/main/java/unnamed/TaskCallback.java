package unnamed;

/** Told the outcome of a FileTask. */
public interface TaskCallback {
}
