/*
 * Provides two set views over a CompactHashMap, entries (type 0) and keys (type 1), that read and
 * write the map directly. Adding is unsupported in both. clear, isEmpty and size go straight to
 * the map, and each removal path calls prepareForWrite before it changes anything. Iteration hands
 * out a MapIterator built with the matching type number.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapView extends AbstractSet implements Set, MappedMarker {
    /**
     * 0 makes this an entry view of Map.Entry objects; any other value makes it a key view.
     */
    public final int type;
    public final CompactHashMap map;

    public MapView(CompactHashMap compactHashMap, int i) {
        this.type = i;
        this.map = compactHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        // addAll checks its argument for null first, so a null collection gives a
        // NullPointerException instead of UnsupportedOperationException.
        collection.getClass();
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.type) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.type) {
            case 0:
                // An entry matches only if its key is present and the value in that key's slot
                // equals the entry's value by areEqual; objects that are not entries never match.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                map.getClass();
                int indexOf = map.indexOf(entry.getKey());
                if (indexOf < 0) {
                    return false;
                }
                Object[] objArr = map.values;
                objArr.getClass();
                return Intrinsics.areEqual(objArr[indexOf], entry.getValue());
            default:
                return map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.type) {
            case 0:
                collection.getClass();
                // The entry view uses the map's bulk entry check; the key view falls back to
                // AbstractSet, which calls contains for each element.
                return map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.type) {
            case 0:
                return map.isEmpty();
            default:
                return map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                map.getClass();
                // The iterator is built with 0 for entries and 1 for keys, the same split as this
                // view.
                return new MapIterator(map, 0);
            default:
                map.getClass();
                return new MapIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.type) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                map.getClass();
                // prepareForWrite runs before the lookup, so it happens even when nothing ends up
                // being removed.
                map.prepareForWrite();
                int indexOf = map.indexOf(entry.getKey());
                if (indexOf < 0) {
                    return false;
                }
                Object[] objArr = map.values;
                objArr.getClass();
                // A matching key with a different value leaves the map unchanged; removing the
                // entry a=2 from a map holding a=1 returns false.
                if (Intrinsics.areEqual(objArr[indexOf], entry.getValue())) {
                    map.removeAt(indexOf);
                    return true;
                }
                return false;
            default:
                map.prepareForWrite();
                int indexOf2 = map.indexOf(obj);
                if (indexOf2 < 0) {
                    return false;
                }
                map.removeAt(indexOf2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int i = this.type;
        CompactHashMap compactHashMap = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                compactHashMap.prepareForWrite();
                // prepareForWrite is called once up front, then AbstractSet removes each element
                // through remove or through the iterator.
                return super.removeAll(collection);
            default:
                compactHashMap.prepareForWrite();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.type;
        CompactHashMap compactHashMap = this.map;
        collection.getClass();
        switch (i) {
            case 0:
                compactHashMap.prepareForWrite();
                return super.retainAll(collection);
            default:
                compactHashMap.prepareForWrite();
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.type) {
            case 0:
                // Both views report the map's size field, since there is one entry per key.
                return map.size;
            default:
                return map.size;
        }
    }
}
