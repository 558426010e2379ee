package unnamed;

/** Presents a menu's overflow items in a popup. */
public abstract class OverflowMenuPresenter {
    public MenuModel menu;
    /** The menu's view (a View once created). */
    public Object menuView;
    /**
     * Null until assigned, so check it before showing the overflow popup.
     */
    public OverflowPopup overflowPopup;
    /** The posted request to open the overflow popup, while one is pending. */
    public Runnable pendingOpenRunnable;
}
