package unnamed;

/** The accessibility node provider built around a StateHolder on API 26 and above. */
public final class AccessibilityProviderApi26 extends AccessibilityProviderCompatBase {
    /**
     * Adds nothing to the base; the type only marks the API 26 variant.
     */
    public AccessibilityProviderApi26(StateHolder compat) {
        super(compat);
    }
}
