package unnamed;

/** Something that can be switched on and off. */
public interface ToggleTarget {
    /**
     * Called with the new state, on or off.
     */
    void setActive(boolean active);
}
