package unnamed;

/** An entry of an error report. */
public final class ErrorEntry {
}
