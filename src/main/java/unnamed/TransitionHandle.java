package unnamed;

/** Handle of a fragment transition (passed to TransitionRunnable kind 0, not stored). */
public final class TransitionHandle {
}
