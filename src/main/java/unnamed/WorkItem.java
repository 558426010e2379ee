package unnamed;

/** A piece of work run by a host with an input. */
public abstract class WorkItem {
    public abstract void run(WorkHost host, WorkInput input);

    /** Runs the item on the host. */
    public static void execute(WorkHost host, WorkItem item, WorkInput input) {
        // Runs at once on the caller's thread.
        item.run(host, input);
    }
}
