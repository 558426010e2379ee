package unnamed;

/** A fragment transition implementation. */
public abstract class TransitionImpl {
}
