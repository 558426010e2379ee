package unnamed;

/** Something that can refresh itself. */
public interface RefreshTarget {
    /**
     * Refreshes the target; it takes no argument and returns nothing.
     */
    void refresh();
}
