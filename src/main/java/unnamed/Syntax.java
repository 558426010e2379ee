package unnamed;

/**
 * Ordinals follow declaration order, so reordering the constants changes ordinal and compareTo
 * results.
 */
public enum Syntax {
    PROTO2,
    PROTO3,
    EDITIONS,
}
