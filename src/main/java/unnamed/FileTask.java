package unnamed;

import java.io.File;

/** A task on a file, run in steps. */
public abstract class FileTask {
    public abstract void handle(File file, Step step, TaskCallback callback);

    public abstract void finish(TaskCallback callback, Step step, TaskResult result);

    /** One step of a FileTask. */
    public static final class Step {
        private Step() {
        }

        /** Runs the task's step on the file. */
        public static void handleFile(File file, Step step, TaskCallback callback, FileTask task) {
            // The helpers only forward; running handle before finish is up to the caller.
            task.handle(file, step, callback);
        }

        /** Hands the step's result to the task. */
        public static void handleResult(TaskCallback callback, FileTask task, Step step, TaskResult result) {
            // The argument order differs from handle: callback, task, step, result.
            task.finish(callback, step, result);
        }
    }
}
