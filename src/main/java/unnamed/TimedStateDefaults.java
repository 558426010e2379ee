package unnamed;

/** The initial value of a TimedState. */
public final class TimedStateDefaults {
    /**
     * A fresh Object is equal only to itself, so no real value can be mistaken for it.
     */
    public static final Object INITIAL = new Object();

    private TimedStateDefaults() {
    }
}
