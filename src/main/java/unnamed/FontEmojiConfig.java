package unnamed;

/** An emoji config; metadataLoader is its MetadataLoader. */
public final class FontEmojiConfig {
    /**
     * Typed Object, so callers cast it to MetadataLoader; null until assigned.
     */
    public Object metadataLoader;
}
