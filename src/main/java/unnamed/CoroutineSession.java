package unnamed;

/**
 * The session a suspending function works on.
 */
public interface CoroutineSession {
}
