package unnamed;

/**
 * The key of one value in a PreferenceStore.
 */
public final class PreferenceKey {
}
