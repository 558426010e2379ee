package unnamed;

/** Told when an ad network finished its set-up. */
public interface InitializationListener {
    /**
     * Only success is reported here; there is no failure callback.
     */
    void onInitializeSuccess();
}
