package unnamed;

import android.view.ViewGroup;

/**
 * Calls ViewGroup.suppressLayout (public from API 29, hidden before).
 */
public final class LayoutSuppression {
    private LayoutSuppression() {
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        // Each call with suppress true needs a later call with false, or layout stays blocked.
        viewGroup.suppressLayout(suppress);
    }
}
