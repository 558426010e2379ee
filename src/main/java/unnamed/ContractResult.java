package unnamed;

/**
 * A result an ActivityResultContract can give at once, without starting an activity.
 */
public final class ContractResult {
}
