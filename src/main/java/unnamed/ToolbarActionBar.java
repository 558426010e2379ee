/*
 * Action bar backed by a Toolbar through a ToolbarWrapper, which holds the window callback, the
 * title and the display options. Menu callbacks are installed lazily on the first ensureMenu call,
 * and shortcut handling goes through it. invalidateOptionsMenu removes any pending menuUpdater
 * before reposting it for the next animation frame, and onDestroy removes it, so at most one
 * update is pending. A title is applied only while the wrapper's titleSet is false and bit 8 of
 * its display options is set.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

public abstract class ToolbarActionBar extends androidx.appcompat.app.ActionBar {
    public final ToolbarWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * Set once ensureMenu has installed the menu callbacks, so setMenuCallbacks runs only on the
     * first call.
     */
    public boolean menuCreated;
    public boolean menuPrepared;
    /**
     * One shared instance, so removeCallbacks in invalidateOptionsMenu and onDestroy can find a
     * pending post.
     */
    public final MenuUpdater menuUpdater = new MenuUpdater(this, 18);
    public final ToolbarMenuCallback toolbarMenuCallback;
    /**
     * The last visibility dispatched; dispatchMenuVisibilityChanged returns early when asked to
     * dispatch the same value again.
     */
    public boolean menuVisible;
    public final ArrayList menuVisibilityListeners = new ArrayList();

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        ToolbarMenuItemListener toolbarMenuItemListener = new ToolbarMenuItemListener(this);
        Objects.requireNonNull(toolbar);
        ToolbarWrapper toolbarWrapper = new ToolbarWrapper(toolbar, false);
        this.toolbarWrapper = toolbarWrapper;
        Objects.requireNonNull(callback);
        this.windowCallback = callback;
        // The wrapper gets the same window callback as this action bar.
        toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(toolbarMenuItemListener);
        // A title is stored only when titleSet is false, and drawn only when displayOptions has
        // bit 8. For example, options 0x0A give 0x0A & 8 = 8, so the toolbar shows the title.
        if (!toolbarWrapper.titleSet) {
            toolbarWrapper.title = title;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(title);
                if (toolbarWrapper.titleSet) {
                    androidx.core.view.ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), title);
                }
            }
        }
        this.toolbarMenuCallback = new ToolbarMenuCallback(this);
    }

    @Override
    public final boolean collapseActionView() {
        Toolbar expandedActionViewHolder = toolbarWrapper.toolbar.hasExpandedActionView() ? toolbarWrapper.toolbar : null;
        Toolbar menuItemImpl = expandedActionViewHolder;
        if (menuItemImpl == null) {
            return false;
        }
        if (expandedActionViewHolder == null) {
            menuItemImpl = null;
        }
        if (menuItemImpl != null) {
            menuItemImpl.collapseActionView();
        }
        return true;
    }

    /**
     * Installs the presenter and menu-view callbacks on the toolbar once, then returns the
     * toolbar's current menu on every call.
     */
    public final Menu ensureMenu() {
        if (!this.menuCreated) {
            ActionMenuPresenterCallback menuBuilderCallback = new ActionMenuPresenterCallback(this, false);
            ActionMenuViewCallback actionMenuViewCallback = new ActionMenuViewCallback(this);
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbar.setMenuCallbacks(menuBuilderCallback, actionMenuViewCallback);
            this.menuCreated = true;
        }
        return toolbarWrapper.toolbar.getMenu();
    }

    @Override
    public final int getDisplayOptions() {
        return toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return toolbarWrapper.toolbar.getContext();
    }

    /**
     * Also returns false when the wrapper holds no toolbar.
     */
    public final boolean isOverflowMenuShowing() {
        Toolbar actionMenuPresenter = toolbarWrapper.toolbar;
        return actionMenuPresenter != null && actionMenuPresenter.isOverflowMenuShowing();
    }

    public final void onDestroy() {
        toolbarWrapper.toolbar.removeCallbacks(menuUpdater);
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        // Going through ensureMenu makes sure the menu callbacks exist before a shortcut is
        // performed.
        Menu ensureMenu = ensureMenu();
        if (ensureMenu != null) {
            // Keyboard type 1 is KeyCharacterMap.NUMERIC, so any other keyboard matches shortcuts
            // in qwerty mode.
            ensureMenu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return ensureMenu.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow opens on key release, while both down
        // and up events are reported as consumed.
        if (keyEvent.getAction() == 1) {
            openOptionsMenu();
        }
        return true;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        if (z == this.menuVisible) {
            return;
        }
        this.menuVisible = z;
        ArrayList arrayList = this.menuVisibilityListeners;
        if (arrayList.size() <= 0) {
            return;
        }
        arrayList.get(0).getClass();
        ComponentProvider.throwClassCast();
    }

    @Override
    public final boolean openOptionsMenu() {
        return toolbarWrapper.toolbar.showOverflowMenu();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        // Removing before posting keeps at most one menuUpdater pending, so several invalidations
        // within one frame cause a single update on the next animation frame.
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        View view = toolbarWrapper.toolbar;
        MenuUpdater menuUpdater = this.menuUpdater;
        view.removeCallbacks(menuUpdater);
        View view2 = toolbarWrapper.toolbar;
        WeakHashMap weakHashMap = ViewCompatStorage.tags;
        view2.postOnAnimation(menuUpdater);
        return true;
    }

    /**
     * Has no effect in this action bar; setDropdownParams and setShowHideAnimationEnabled are
     * empty as well.
     */
    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean z) {
    }

    public final void setDropdownParams() {
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean z) {
    }

    /**
     * Follows the constructor's rule: the title is ignored when titleSet is true, and stored but
     * not drawn when bit 8 of displayOptions is clear.
     */
    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        ToolbarWrapper toolbarWrapper = this.toolbarWrapper;
        if (!toolbarWrapper.titleSet) {
            Toolbar toolbar = toolbarWrapper.toolbar;
            toolbarWrapper.title = charSequence;
            if ((toolbarWrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(charSequence);
                if (toolbarWrapper.titleSet) {
                    androidx.core.view.ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), charSequence);
                }
            }
        }
    }
}
