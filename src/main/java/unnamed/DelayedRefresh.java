package unnamed;

/** A refresh run after a delay. */
public abstract class DelayedRefresh {
    public abstract void refresh();

    /** Runs the refresh. */
    public static void refresh(DelayedRefresh target) {
        // Static form of refresh(); a null target throws NullPointerException.
        target.refresh();
    }
}
