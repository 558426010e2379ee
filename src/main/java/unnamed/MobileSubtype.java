package unnamed;

/**
 * The mobile subtype of a NetworkConnectionInfo.
 */
public final class MobileSubtype {
}
