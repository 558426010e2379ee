package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;

/** Crash-report utilities. */
public final class CrashUtils {
    private CrashUtils() {
    }

    /** The value of one hex digit (0-9, a-f, A-F). */
    public static int hexDigitValue(char c) {
        // Character.digit returns -1 for anything outside radix 16, e.g. 'g'; 'F' gives 15.
        int digit = Character.digit(c, 16);
        if (digit < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return digit;
    }

    /** Every byte left in the stream. */
    public static byte[] readAllBytes(FileInputStream stream) throws IOException {
        // Reads to the end without closing; the caller still owns and closes the stream.
        return stream.readAllBytes();
    }

    /** Closes closeable, if any; a failure is logged with message. */
    public static void closeOrLog(Closeable closeable, String message) {
        // A null closeable is a no-op.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Close failures are logged, not thrown, so cleanup never hides the caller's own
                // exception.
                Log.e("FirebaseCrashlytics", message, e);
            }
        }
    }
}
