package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A preferences snapshot: the stored values by key.
 */
public final class PreferenceStore {
    /**
     * LinkedHashMap keeps entries in insertion order when iterated.
     */
    public final Map entries = new LinkedHashMap();
}
