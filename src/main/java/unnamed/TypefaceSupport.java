package unnamed;

/** The typeface builder in use (set by whoever provides one). */
public final class TypefaceSupport {
    /**
     * Static and mutable; null until a provider sets it, shared by all callers.
     */
    public static AppUtils impl;

    private TypefaceSupport() {
    }
}
