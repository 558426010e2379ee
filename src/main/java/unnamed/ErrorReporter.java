package unnamed;

import android.util.Log;

import com.vungle.ads.internal.protos.Sdk;

/** Reports SDK errors. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Logs the error reason and message. */
    public static void report(Sdk.SDKError.b reason, String message, ErrorEntry entry) {
        // Logged at warning level as "reason: message"; nothing is thrown.
        Log.w("ErrorReporter", reason + ": " + message);
    }
}
