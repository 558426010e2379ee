package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Map kept as parallel key and value arrays; size counts the entries. The MapView and
 * MapValuesView views read and change it.
 */
public final class CompactHashMap {
    /**
     * Starts with 8 slots. Only the first size slots hold entries, and lookups scan them linearly,
     * so each takes time proportional to size.
     */
    public Object[] keys = new Object[8];
    public Object[] values = new Object[8];
    public int size;
    public boolean readOnly;

    /** Index of key, or -1 when absent. */
    public final int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            // Equality that also matches a null key against null.
            if (Intrinsics.areEqual(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    /** Index of the first entry holding value, or -1 when absent. */
    public final int indexOfValue(Object value) {
        // Values may repeat; this returns the first match.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    /** True when every element is a Map.Entry whose key maps to its value. */
    public final boolean containsAllEntries(Collection entries) {
        for (Object element : entries) {
            if (!(element instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) element;
            int index = indexOf(entry.getKey());
            // The index is checked first, because values[-1] would throw.
            if (index < 0 || !Intrinsics.areEqual(values[index], entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final void clear() {
        ensureMutable();
        // Slots are nulled so that removed entries are no longer referenced.
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    public final void removeAt(int index) {
        ensureMutable();
        // Moves later entries down one place, which keeps their order; index must be in 0..size-1.
        // For size 5 and index 1 there are 3 entries to move.
        int tail = size - index - 1;
        System.arraycopy(keys, index + 1, keys, index, tail);
        System.arraycopy(values, index + 1, values, index, tail);
        size--;
        // The last slot is now a duplicate of the entry before it, so it is cleared.
        keys[size] = null;
        values[size] = null;
    }

    /** Throws UnsupportedOperationException once the map is read-only. */
    public final void ensureMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Checked before a view changes the map. */
    public final void prepareForWrite() {
        ensureMutable();
    }
}
