package unnamed;

/**
 * Marks a collection view backed by a map.
 */
public interface CollectionMarker {
}
