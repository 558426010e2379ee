package unnamed;

/** The details of one process of the app. */
public abstract class ProcessDetails {
}
