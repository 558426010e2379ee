package unnamed;

/** Hands an uncaught task failure on. */
public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    /** Passes the failure to the current thread's uncaught-exception handler. */
    public static void handleException(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        // getUncaughtExceptionHandler falls back to the thread group when no handler is set.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
