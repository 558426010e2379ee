package unnamed;

import android.adservices.topics.TopicsManager;

/**
 * Wraps the platform ad-services TopicsManager; flag picks the wrapper variant (0 or 1).
 */
public final class TopicsManagerWrapper {
    public final TopicsManager manager;
    /**
     * Fixed per instance; set once by the constructor.
     */
    public final int flag;

    public TopicsManagerWrapper(TopicsManager manager, int flag) {
        this.manager = manager;
        this.flag = flag;
    }
}
