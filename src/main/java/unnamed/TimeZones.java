package unnamed;

import java.util.TimeZone;

/**
 * Time zones the HTTP date format uses.
 */
public final class TimeZones {
    /**
     * Unknown ids also yield GMT, so this lookup gives GMT either way.
     */
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private TimeZones() {
    }
}
