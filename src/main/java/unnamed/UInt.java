package unnamed;

/**
 * An unsigned 32-bit value held in the bits of an int.
 */
public final class UInt {
    /**
     * Read as unsigned: e.g. bits -1 stand for 4294967295.
     */
    public final int data;

    public UInt(int data) {
        this.data = data;
    }
}
