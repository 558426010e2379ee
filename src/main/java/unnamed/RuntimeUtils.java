package unnamed;

/**
 * Search helpers for the sorted key arrays of the sparse collections.
 */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    /**
     * Index of value among the first size keys, or the bitwise complement of its insertion point
     * when absent.
     */
    public static int binarySearch(long[] keys, int size, long value) {
        int lo = 0;
        // Only the first size keys are searched; they must be sorted ascending.
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even if lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            long midVal = keys[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Example: keys {2, 5, 9}, value 6 gives ~2, which is -3.
        return ~lo;
    }
}
