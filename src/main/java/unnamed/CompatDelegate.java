package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The AppCompat delegate behind StateHolder's menu-presenter role: its window and its action-menu
 * close check (appcompat's own delegate class is not public).
 */
public abstract class CompatDelegate {
    /**
     * The window this delegate belongs to.
     */
    public Window window;

    public abstract void checkCloseActionMenu(MenuBuilder menu);
}
