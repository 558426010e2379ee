package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * The decor-toolbar state ToolbarActionBar reads and writes: the toolbar, its title, whether a
 * title was set, the display option bits and the window callback.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    /**
     * False until a title is set.
     */
    public boolean titleSet;
    public CharSequence title;
    /**
     * Bit flags, zero until set.
     */
    public int displayOptions;
    public Window.Callback windowCallback;

    public ToolbarWrapper(Toolbar toolbar, boolean style) {
        this.toolbar = toolbar;
    }
}
