package unnamed;

/** Settles a side sheet to its target state, one frame at a time. */
public abstract class SheetSettleTask {
    /** Whether the task is posted; cleared when it runs. */
    public boolean posted;
    /** The sheet's behavior (a SideSheetBehavior). */
    public Object behavior;
    /**
     * The state the sheet moves towards while this task is posted.
     */
    public int targetState;

    /** Posts the task again to keep settling towards state. */
    public abstract void settleTo(int state);
}
