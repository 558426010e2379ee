package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroller DimensionLinearLayoutManager starts for smoothScrollToPosition.
 */
public final class ScrollerImpl extends LinearSmoothScroller {
    public ScrollerImpl(Context context) {
        // Keeps the LinearSmoothScroller behavior unchanged, since nothing is overridden.
        super(context);
    }
}
