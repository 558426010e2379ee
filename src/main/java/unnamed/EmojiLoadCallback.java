package unnamed;

/** Told when the emoji font load fails. */
public interface EmojiLoadCallback {
    /**
     * Receives the failure's cause; this interface reports no success.
     */
    void onFailed(Throwable throwable);
}
