package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Kotlin-style checks: a late-initialized field read before it was set, and null-safe equality. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws for the late-initialized property {@code name} that was read before it was set. */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /** Equality that allows nulls on either side. */
    public static boolean areEqual(Object first, Object second) {
        // null equals only null; otherwise first's own equals decides, so argument order matters
        // for asymmetric equals.
        return first == null ? second == null : first.equals(second);
    }
}
