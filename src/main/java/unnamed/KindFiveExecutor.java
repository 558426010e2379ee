package unnamed;

/** Executor qualifier AdsSdk kind 5 asks the component container for. */
public @interface KindFiveExecutor {
}
