package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Reports a state a switch does not expect. An instance is also a window-insets listener that pads
 * the view like {@link InsetsListener} (MainActivity's root).
 */
public final class ErrorLogger implements OnApplyWindowInsetsListener {

    /** Logs that an unexpected branch was reached; the caller then leaves its state as it was. */
    public static void report() {
        // Logs only and neither throws nor returns anything, so the caller carries on.
        Log.e("ErrorLogger", "unexpected state in a switch");
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Same padding as the page InsetsListener applies, and the insets are returned unconsumed.
        return InsetsListener.applyPadding(view, insets);
    }
}
