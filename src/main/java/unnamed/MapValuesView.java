/*
 * Presents the values of a CompactHashMap as a live collection. Queries, clearing, iteration and
 * removals go straight to the map, while adding throws UnsupportedOperationException. Every
 * removing method calls ensureMutable on the map before changing anything.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection implements Collection, CollectionMarker {
    public final CompactHashMap map;

    public MapValuesView(CompactHashMap compactHashMap) {
        this.map = compactHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // getClass() throws NullPointerException for a null argument, before the
        // unsupported-operation error is reached.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Iterator iterator() {
        CompactHashMap compactHashMap = this.map;
        compactHashMap.getClass();
        return new MapIterator(compactHashMap, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        CompactHashMap compactHashMap = this.map;
        compactHashMap.ensureMutable();
        // Removes a single entry, the one at the index indexOfValue reports, even if the value
        // occurs under several keys. A negative index means no match, and nothing changes.
        int indexOf = compactHashMap.indexOfValue(obj);
        if (indexOf < 0) {
            return false;
        }
        compactHashMap.removeAt(indexOf);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        // AbstractCollection walks iterator() and removes matching elements through it, so the
        // removals go through MapIterator.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Reads the map's size field directly rather than calling a method.
        return this.map.size;
    }
}
