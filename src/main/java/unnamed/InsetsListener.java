package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a page's root by the system-bar and display-cutout insets. The kind names the page (Five 1,
 * Four 2, One 3, Six 4, Three 5); every page is padded alike. The static methods are the failures
 * the bindings and LongSparseArray raise.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Stored but not read; every page gets the same padding.
     */
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return applyPadding(view, insets);
    }

    /** Sets the view's padding to the system-bar and cutout insets and passes the insets on. */
    static WindowInsetsCompat applyPadding(View view, WindowInsetsCompat insets) {
        // The union of both types takes the larger inset on each side: a top bar of 24 and a
        // cutout of 32 give 32.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Replaces any padding the view had instead of adding to it.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    /** A binding's required view is missing. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
