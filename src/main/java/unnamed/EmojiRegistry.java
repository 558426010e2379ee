package unnamed;

/**
 * The process-wide emoji registry; EmojiSpan only checks that it exists.
 */
public final class EmojiRegistry {
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();

    /**
     * Always the same instance, created at class load and never null.
     */
    public static EmojiRegistry get() {
        return INSTANCE;
    }
}
