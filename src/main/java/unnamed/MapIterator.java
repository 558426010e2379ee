/*
 * Walks a CompactHashMap's parallel keys and values arrays by position and checks map.size on
 * every step. After remove, the cursor is reset to the removed slot, so whatever entry removeAt
 * leaves at that position is returned next instead of skipped.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a CompactHashMap in index order: kind 0 gives entries, 1 keys, 2 values. remove drops
 * the last returned entry from the map.
 */
public final class MapIterator implements Iterator {
    public final CompactHashMap map;
    public final int kind;
    public int index;
    /**
     * A value of -1 means nothing may be removed: this holds before the first next and right after
     * a remove, so two removes without a next between them throw IllegalStateException.
     */
    public int lastIndex = -1;

    public MapIterator(CompactHashMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return index < map.size;
    }

    @Override
    public final Object next() {
        if (index >= map.size) {
            throw new NoSuchElementException();
        }
        // For example, with index 2, lastIndex becomes 2 and index becomes 3.
        lastIndex = index++;
        switch (kind) {
            case 0:
                return new AbstractMap.SimpleImmutableEntry(map.keys[lastIndex], map.values[lastIndex]);
            case 1:
                return map.keys[lastIndex];
            default:
                return map.values[lastIndex];
        }
    }

    @Override
    public final void remove() {
        if (lastIndex < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(lastIndex);
        index = lastIndex;
        lastIndex = -1;
    }
}
