package unnamed;

import androidx.collection.SimpleArrayMap;

/** A small map. */
public final class CompactMap extends SimpleArrayMap {
}
