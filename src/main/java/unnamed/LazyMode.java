package unnamed;

/** How a lazy value guards its first computation: NONE = no locking (main thread only). */
public enum LazyMode {
    /**
     * Code that picks NONE must keep every access on the main thread.
     */
    NONE
}
