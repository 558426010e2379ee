package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A queued change animation of RecyclerItemAnimator: the holder leaving, the holder arriving, and
 * the start and target positions.
 */
public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    /**
     * The change moves from (fromX, fromY) to (toX, toY).
     */
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
