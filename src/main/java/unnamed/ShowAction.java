package unnamed;

/**
 * Runs when a roll-break ad has ended (dismissed, failed to show or timed out): hands the break
 * back to its {@link AdManager}.
 */
public final class ShowAction {
    public final AdManager manager;

    public ShowAction(AdManager manager) {
        this.manager = manager;
    }

    public final void invoke() {
        // The same handoff serves dismissal, show failure and timeout.
        manager.onBreakEnded();
    }
}
