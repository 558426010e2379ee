package unnamed;

import java.util.WeakHashMap;

/** A weak map of views, kept for the pages that load it (they read nothing from it). */
public final class ViewCompatStorage {
    /**
     * Weak keys, so a stored view can be collected once nothing else holds it.
     */
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewCompatStorage() {
    }
}
