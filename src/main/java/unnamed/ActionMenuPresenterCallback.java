/*
 * Forwards the toolbar action bar's menu presenter events to its window callback under feature id
 * 108. Opening a sub-menu reports it as opened; closing dismisses the toolbar's popup menus and
 * reports the panel closed.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * ToolbarActionBar's presenter callback: reports sub-menus opening and the action menu closing
 * to the window callback (feature 108, the support action bar).
 */
public final class ActionMenuPresenterCallback implements MenuPresenter.Callback {
    public final ToolbarActionBar actionBar;
    public boolean closingActionMenu;

    public ActionMenuPresenterCallback(ToolbarActionBar actionBar, boolean closingActionMenu) {
        this.actionBar = actionBar;
        this.closingActionMenu = closingActionMenu;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        actionBar.windowCallback.onMenuOpened(108, subMenu);
        // Returning true tells the presenter the sub-menu open was handled.
        return true;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // The flag blocks reentry: a close raised again while popups are being dismissed returns
        // here instead of reporting the panel closed twice.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        actionBar.toolbarWrapper.toolbar.dismissPopupMenus();
        actionBar.windowCallback.onPanelClosed(108, menu);
        closingActionMenu = false;
    }
}
