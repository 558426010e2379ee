package unnamed;

/** Describes one piece of work. */
public final class WorkItemSpec {
    /**
     * Null until assigned.
     */
    public String id;
}
