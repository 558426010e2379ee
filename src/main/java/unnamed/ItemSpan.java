/*
 * Holds two mutable ints and a fixed kind. Only the two-int constructor sets kind 0, and only kind
 * 0 gets the position/length toString, so EMPTY prints that way.
 */
package unnamed;

import android.view.View;

public final class ItemSpan {
    public final int kind;

    public static final ItemSpan EMPTY = new ItemSpan(0, 0);
    public int start;
    public int end;

    public ItemSpan(int position, int length) {
        this.kind = 0;
        this.start = position;
        this.end = length;
    }

    /**
     * Overwrites start and end with the item view's left and top edges, whatever the kind.
     */
    public void captureBounds(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        this.start = view.getLeft();
        this.end = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ItemSpan(int i) {
        this.kind = i;
    }

    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                return ItemSpan.class.getSimpleName() + "[position = " + this.start + ", length = " + this.end + "]";
            }
        }
    }
}
