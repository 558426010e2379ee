package unnamed;

/**
 * Whether ads need the user's consent (the pages then also require the {@code ConsentGiven}
 * setting). Nothing here asks for consent, so it is not required unless set.
 * The same name is TaskDispatcher's font-load callback type (onLoaded / onFailed).
 */
public abstract class AppFlags {
    /**
     * Static and false until set, so consent is not required by default.
     */
    public static boolean consentRequired;

    /**
     * Read by the pages before they load ads.
     */
    public static boolean requiresConsent() {
        return consentRequired;
    }

    public abstract void onLoaded(Object metadata);

    public abstract void onFailed(Throwable throwable);
}
