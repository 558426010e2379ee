package unnamed;

/** Told about changes of a menu. */
public interface MenuCallback {
    /**
     * Receives the menu that changed, so one callback can serve several menus.
     */
    void onMenuModeChange(MenuModel menu);
}
