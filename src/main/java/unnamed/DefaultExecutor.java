package unnamed;

/** Executor qualifier the other AdsSdk kinds ask the component container for. */
public @interface DefaultExecutor {
}
