package unnamed;

/**
 * An array of unsigned shorts held as shorts.
 */
public final class ShortArrayBox {
    /**
     * Read each element as value & 0xFFFF, so -1 stands for 65535.
     */
    public final short[] data;

    public ShortArrayBox(short[] data) {
        this.data = data;
    }
}
