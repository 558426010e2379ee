package unnamed;

/** The accessibility node provider built around a StateHolder (below API 26). */
public class AccessibilityProviderCompatBase {
    /**
     * The holder that was passed in, shared by reference and not copied.
     */
    public final StateHolder compat;

    public AccessibilityProviderCompatBase(StateHolder compat) {
        this.compat = compat;
    }
}
