package unnamed;

/**
 * One-shot flag shared by an interstitial's dismiss callback, its timeout task and the page's
 * catch block: whichever sets handled first opens the pending activity, the others skip.
 */
public final class ActionGuard {
    /**
     * Starts false; nothing in this class ever clears it.
     */
    public boolean handled;
}
