package unnamed;

import java.io.File;
import java.io.IOException;

/** File failures. */
public final class FileMoveFailures {
    private FileMoveFailures() {
    }

    /** Throws the failure of an operation from one file to another: message, from, " to ", to. */
    public static void throwMoveFailure(File from, String message, File to) throws IOException {
        // message is joined straight to from: "move failed: " gives "move failed: /a to /b".
        throw new IOException(message + from + " to " + to);
    }
}
