package unnamed;

import java.util.Arrays;

/** Array helpers. */
public final class te {
    private te() {
    }

    /** A copy of bytes from index from (inclusive) to index to (exclusive). */
    public static byte[] A0(int from, byte[] bytes, int to) {
        return Arrays.copyOfRange(bytes, from, to);
    }
}
