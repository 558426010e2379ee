/*
 * Plain mutable record with public fields and no methods; callers read and write it directly.
 */
package unnamed;

public final class ScrollAnchor {
    public int coordinate;
    public int position;
    public androidx.recyclerview.widget.RecyclerView.ViewHolder helper;
    public int endSpace;
    public int extraSpace;
}
