package unnamed;

/** An update applied later. */
public abstract class DeferredUpdate {
    public abstract void apply();

    /** Applies the update. */
    public static void apply(DeferredUpdate update) {
        // Static form of apply(); a null update throws NullPointerException.
        update.apply();
    }
}
