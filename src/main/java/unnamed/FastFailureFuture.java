package unnamed;

/** A future that can report its failure without blocking. */
public interface FastFailureFuture {
    /** The failure, or null when there is none or it is not known yet. */
    Throwable tryInternalFastPathGetFailure();
}
