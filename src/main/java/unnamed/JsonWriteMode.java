package unnamed;

/**
 * How a value is written to JSON: object, list, map or polymorphic object.
 */
public enum JsonWriteMode {
    OBJ,
    LIST,
    MAP,
    /**
     * Declaration order fixes ordinal(), so reordering changes any ordinal-based lookup.
     */
    POLY_OBJ
}
