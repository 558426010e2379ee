package unnamed;

/**
 * The action bar's menu callback that ToolbarActionBar creates and keeps.
 */
public final class ToolbarMenuCallback {
    /**
     * The action bar this callback belongs to; fixed at construction.
     */
    public final ToolbarActionBar actionBar;

    public ToolbarMenuCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
