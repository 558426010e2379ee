/*
 * Forwards window-insets listener registration to androidx's ViewCompat, whose fully qualified
 * name keeps it apart from this class.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/** View helpers, passed on to androidx.core.view.ViewCompat. */
public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
