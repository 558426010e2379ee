package unnamed;

/**
 * Runnable posted by ToolbarActionBar (kind 18) to refresh its menu on the next frame. The menu
 * refresh itself is not part of this role, so running it does nothing.
 */
public final class MenuUpdater implements Runnable {
    public final int kind;
    public final Object target;

    public MenuUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
