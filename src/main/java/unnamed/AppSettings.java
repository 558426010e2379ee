package unnamed;

/** The crash reporter's fetched app settings. */
public final class AppSettings {
}
