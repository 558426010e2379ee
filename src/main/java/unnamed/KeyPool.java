package unnamed;

/**
 * A pool of keys of one kind (AppUtils.defaultKeyPool is kind 1).
 */
public final class KeyPool {
    public final int kind;

    /**
     * kind is not range-checked, and instances compare by identity rather than by kind.
     */
    public KeyPool(int kind) {
        this.kind = kind;
    }
}
