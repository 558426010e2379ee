package unnamed;

/**
 * Marks a set view backed by a map.
 */
public interface MappedMarker {
}
