package unnamed;

/**
 * The behavior of a side sheet (Material's SideSheetBehavior, which the served Material 1.6.0 does
 * not have). Members under the caller's names: i is the drag helper, h the state, r sets the state.
 */
public abstract class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public abstract void r(int state);
}
