package unnamed;

import android.view.View;

/** The popup of an overflow menu. */
public abstract class OverflowPopup {
    /** The view the popup is shown against; without one it cannot be shown. */
    public View anchorView;

    public abstract boolean isShowing();

    /**
     * Set anchorView before calling, since the popup is shown against it.
     */
    public abstract void show(int x, int y, boolean useOffsets, boolean showTitle);
}
