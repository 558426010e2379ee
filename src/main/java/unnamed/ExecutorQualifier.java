package unnamed;

/**
 * Names the executor a RemoteConfigComponent builds its component with.
 */
public final class ExecutorQualifier {
}
