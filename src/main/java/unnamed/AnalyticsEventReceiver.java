package unnamed;

import android.os.Bundle;

/** Receives one analytics event: its parameters and its name. */
public interface AnalyticsEventReceiver {
    /**
     * The parameters come first and the event name second.
     */
    void logEvent(Bundle bundle, String name);
}
