package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * ToolbarActionBar's menu-builder callback: a mode change closes the panel while the overflow
 * shows, otherwise reopens it once the window callback has prepared it.
 */
public final class ActionMenuViewCallback implements MenuBuilder.Callback {
    public final ToolbarActionBar actionBar;

    public ActionMenuViewCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Item selections are not handled here.
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // With the overflow showing, a mode change closes the panel.
        if (actionBar.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
            actionBar.windowCallback.onPanelClosed(108, menu);
        } else if (actionBar.windowCallback.onPreparePanel(0, null, menu)) {
            actionBar.windowCallback.onMenuOpened(108, menu);
        }
    }
}
