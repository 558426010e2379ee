package unnamed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Finds a binding's views and makes lazy values; it is also the type the pages hold their window
 * controller as ({@link WindowController}).
 */
public abstract class ViewFinder {
    /**
     * Package-private, so only classes in this package can extend it.
     */
    ViewFinder() {
    }

    /** The view with the id among the root's descendants (the root itself excluded), or null. */
    public static View findById(int id, View root) {
        // A plain View has no descendants, so it gives null even if its own id matches.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself; children are searched in order and the
            // first match wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A value computed on first use; only {@link LazyMode#NONE} (no locking) is used. */
    public static LazyHolder lazy(LazyMode mode, Function0 initializer) {
        return new LazyHolder(initializer);
    }

    /** Hides the system bars of the given WindowInsetsCompat.Type mask (2 = navigation bars). */
    public abstract void hide(int types);

    /** Lets hidden bars show for a moment on a swipe from the edge. */
    public abstract void applyBehavior();
}
