/*
 * Maps long keys to objects using two parallel arrays, kept sorted by key over their first size
 * slots, so lookups use binary search. An entry whose value is Sentinel.DELETED counts as absent.
 * While needsCompaction is set, size, keyAt, valueAt and put squeeze such entries out by shifting
 * live ones left before they rely on indexes. put reuses a deleted slot at the insertion point
 * when it can; otherwise it compacts, grows and shifts so the keys stay sorted.
 */
package unnamed;

import java.util.Arrays;

public final class LongSparseArray implements Cloneable {

    /**
     * Only the first size entries are meaningful. They are ascending with no duplicates, and slots
     * beyond size hold leftovers.
     */
    public long[] keys;
    public boolean needsCompaction;
    public int size;
    public Object[] values;

    public LongSparseArray() {
        // Starting capacity trace: (1<<i)-12 gives 4, 20, 52, then 116 at i = 7, the first value
        // not below 80. 116 / 8 makes both arrays 14 long.
        int i = 4;
        int capacity;
        while (true) {
            capacity = 80;
            if (i >= 32) {
                break;
            }
            capacity = (1 << i) - 12;
            if (80 <= capacity) {
                break;
            }
            i++;
        }
        this.keys = new long[capacity / 8];
        this.values = new Object[capacity / 8];
    }

    public final void clear() {
        // Only values are nulled, so the objects can be collected. Stale keys remain, but size 0
        // hides them from get, keyAt and valueAt.
        int i = this.size;
        Object[] objArr = this.values;
        for (int index = 0; index < i; index++) {
            objArr[index] = null;
        }
        this.size = 0;
        this.needsCompaction = false;
    }

    public final Object get(long j) {
        // A negative result means the key is absent. A match still returns null when its slot
        // holds the deletion marker.
        int binarySearch = RuntimeUtils.binarySearch(this.keys, this.size, j);
        if (binarySearch >= 0) {
            Object obj = this.values[binarySearch];
            if (obj != Sentinel.DELETED) {
                return obj;
            }
            return null;
        }
        return null;
    }

    public final long keyAt(int i) {
        int count = this.size;
        if (i >= 0 && i < count) {
            // Compaction runs before the read so that index i counts only live entries, in key
            // order.
            if (this.needsCompaction) {
                long[] jArr = this.keys;
                Object[] objArr = this.values;
                int writeIndex = 0;
                for (int readIndex = 0; readIndex < count; readIndex++) {
                    Object obj = objArr[readIndex];
                    if (obj != Sentinel.DELETED) {
                        if (readIndex != writeIndex) {
                            jArr[writeIndex] = jArr[readIndex];
                            objArr[writeIndex] = obj;
                            objArr[readIndex] = null;
                        }
                        writeIndex++;
                    }
                }
                this.needsCompaction = false;
                this.size = writeIndex;
            }
            return this.keys[i];
        }
        InsetsListener.throwIndexOutOfBounds(Messages.format(i, "Expected index to be within 0..size()-1, but was "));
        return 0L;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        Object clone = super.clone();
        clone.getClass();
        LongSparseArray longSparseArray = (LongSparseArray) clone;
        // super.clone copies the fields; both arrays are then cloned so the copy can change
        // without touching this map. The value objects themselves are shared.
        longSparseArray.keys = this.keys.clone();
        longSparseArray.values = this.values.clone();
        return longSparseArray;
    }

    public final void put(long key, Object value) {
        Object tombstone = Sentinel.DELETED;

        int i = RuntimeUtils.binarySearch(this.keys, this.size, key);

        if (i >= 0) {
            this.values[i] = value;
        } else {
            // ~i turns binarySearch's negative result back into the insertion point; for example,
            // -3 becomes 2.
            int insertIndex = ~i;
            int currentSize = this.size;

            // 1. Check if we can reuse a gap left by a deleted item
            if (insertIndex < currentSize && this.values[insertIndex] == tombstone) {
                // Overwriting keys[insertIndex] keeps the order: the key before this slot is
                // smaller than the new key, and the tombstoned key was larger.
                this.keys[insertIndex] = key;
                this.values[insertIndex] = value;
                return;
            }

            // 2. Compact if needed (To reclaim space from deleted items)
            if (this.needsCompaction && currentSize >= this.keys.length) {
                long[] keys = this.keys;
                Object[] values = this.values;
                int writeIndex = 0;
                for (int readIndex = 0; readIndex < currentSize; readIndex++) {
                    Object val = values[readIndex];
                    if (val != tombstone) {
                        if (readIndex != writeIndex) {
                            keys[writeIndex] = keys[readIndex];
                            values[writeIndex] = val;
                            values[readIndex] = null;
                        }
                        writeIndex++;
                    }
                }
                this.needsCompaction = false;
                this.size = writeIndex;

                // Re-calculate insert index after compaction
                insertIndex = ~RuntimeUtils.binarySearch(this.keys, this.size, key);
            }

            // 3. Resize if we are still full
            currentSize = this.size;
            if (currentSize >= this.keys.length) {
                // Growth trace from a full 14-slot array: required is 15 * 8 = 120. 116 is too
                // small and 244 at shift 8 fits, so both arrays become 30 long. If no candidate
                // fits, requiredCapacity itself is used.
                int requiredCapacity = (currentSize + 1) * 8;
                int newCapacity = requiredCapacity;

                for (int shift = 4; shift < 32; shift++) {
                    int candidate = (1 << shift) - 12;
                    if (requiredCapacity <= candidate) {
                        newCapacity = candidate;
                        break;
                    }
                }

                this.keys = Arrays.copyOf(this.keys, newCapacity / 8);
                this.values = Arrays.copyOf(this.values, newCapacity / 8);
            }

            // 4. Shift elements to the right to make room
            int elementsToShift = this.size - insertIndex;
            // Keys from insertIndex onward move one slot right, keeping ascending order. When the
            // new key goes at the end, nothing moves.
            if (elementsToShift != 0) {
                long[] jArr2 = this.keys;
                jArr2.getClass();
                System.arraycopy(jArr2, insertIndex, jArr2, insertIndex + 1, elementsToShift);

                Object[] objArr2 = this.values;
                ArrayUtils.arraycopy(objArr2, insertIndex + 1, objArr2, insertIndex, this.size);
            }

            this.keys[insertIndex] = key;
            this.values[insertIndex] = value;
            // size grows only on this path. Replacing an existing key or filling a deleted slot
            // leaves it unchanged.
            this.size++;
        }
    }

    public final int size() {
        // Same compaction pass as in keyAt and valueAt: live entries slide left over deleted ones,
        // vacated value slots are nulled, and size becomes the live count.
        if (this.needsCompaction) {
            int i = this.size;
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int writeIndex = 0;
            for (int readIndex = 0; readIndex < i; readIndex++) {
                Object obj = objArr[readIndex];
                if (obj != Sentinel.DELETED) {
                    if (readIndex != writeIndex) {
                        jArr[writeIndex] = jArr[readIndex];
                        objArr[writeIndex] = obj;
                        objArr[readIndex] = null;
                    }
                    writeIndex++;
                }
            }
            this.needsCompaction = false;
            this.size = writeIndex;
        }
        return this.size;
    }

    public final Object valueAt(int i) {
        int count = this.size;
        if (i < 0 || i >= count) {
            InsetsListener.throwIndexOutOfBounds(Messages.format(i, "Expected index to be within 0..size()-1, but was "));
            return null;
        }
        if (this.needsCompaction) {
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int writeIndex = 0;
            for (int readIndex = 0; readIndex < count; readIndex++) {
                Object obj = objArr[readIndex];
                if (obj != Sentinel.DELETED) {
                    if (readIndex != writeIndex) {
                        jArr[writeIndex] = jArr[readIndex];
                        objArr[writeIndex] = obj;
                        objArr[readIndex] = null;
                    }
                    writeIndex++;
                }
            }
            this.needsCompaction = false;
            this.size = writeIndex;
        }
        return this.values[i];
    }

    public final String toString() {
        // Calling size() first compacts the map, so the loop below sees only live entries and
        // keyAt and valueAt do no further compaction.
        if (size() <= 0) {
            return "{}";
        }
        // 28 characters per entry is only the starting capacity; the builder grows if it needs to.
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object valueAt = valueAt(i);
            // A map stored as its own value prints as "(this Map)" rather than recursing into
            // toString.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
