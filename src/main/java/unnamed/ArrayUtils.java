package unnamed;

/**
 * Array copying.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /**
     * Copies source[startIndex, endIndex) into destination at destinationOffset; the ranges may
     * overlap.
     */
    public static void arraycopy(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        // Length is endIndex - startIndex, so indices 2 to 5 copy 3 elements. The argument order
        // differs from System.arraycopy.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
