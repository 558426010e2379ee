/*
 * Extends the linear layout manager so that RecyclerView lays out extra content beyond the visible
 * area and uses a custom scroller for smooth scrolling. The extra amount is read from the owner's
 * host view along the configured orientation.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller;

public final class DimensionLinearLayoutManager extends LinearLayoutManager {

    public final LayoutHelper owner;
    public final int orientation;

    public DimensionLinearLayoutManager(LayoutHelper owner, int layoutMode, int orientation) {
        super(null, layoutMode, false);
        this.owner = owner;
        this.orientation = orientation;
    }

    @Override
    public final void calculateExtraLayoutSpace(
            RecyclerView.State state,
            int[] extraLayoutSpace
    ) {
        View view = this.owner.hostView;
        // Index 0 is extra space before the visible area and index 1 after it; e.g. a
        // 1080-pixel-wide host in horizontal mode adds 1080 pixels on each side.
        if (orientation == RecyclerView.HORIZONTAL) {
            extraLayoutSpace[0] = view.getWidth();
            extraLayoutSpace[1] = owner.hostView.getWidth();
        } else {
            extraLayoutSpace[0] = view.getHeight();
            extraLayoutSpace[1] = owner.hostView.getHeight();
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // ScrollerImpl is built from the RecyclerView's context and targets the requested adapter
        // position.
        SmoothScroller smoothScroller = new ScrollerImpl(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
