package unnamed;

import android.content.Context;

/** A task run with a context, a name and a lazy value. */
public abstract class ContextTask {
    public abstract void run(Context context, String name, LazyHolder holder);

    /**
     * Calls run directly on the calling thread, with no scheduling.
     */
    public static void execute(ContextTask task, Context context, String name, LazyHolder holder) {
        task.run(context, name, holder);
    }
}
