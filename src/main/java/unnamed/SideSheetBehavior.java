package unnamed;

/**
 * The behavior of a side sheet (Material's SideSheetBehavior, which the served Material 1.6.0 does
 * not have). viewDragHelper is the drag helper, state the state, setState sets it.
 */
public abstract class SideSheetBehavior {
    public DragHelper viewDragHelper;
    public int state;

    /**
     * Sets the sheet to state; the state field holds the current one.
     */
    public abstract void setState(int state);
}
