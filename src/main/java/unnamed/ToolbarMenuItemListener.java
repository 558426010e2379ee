package unnamed;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Passes a toolbar menu click to ToolbarActionBar's window callback as an options-panel selection.
 */
public final class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final ToolbarActionBar actionBar;

    public ToolbarMenuItemListener(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Reads windowCallback at click time, so a callback set later is used; its return says
        // whether the item was handled.
        return actionBar.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }
}
