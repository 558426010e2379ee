package unnamed;

import android.view.View;

/**
 * Owner of a DimensionLinearLayoutManager: the view whose size is used as extra layout space.
 */
public final class LayoutHelper {
    public final View hostView;

    /**
     * Holds a strong reference to hostView for this helper's lifetime.
     */
    public LayoutHelper(View hostView) {
        this.hostView = hostView;
    }
}
