package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Hides and shows a page's system bars through androidx WindowInsetsControllerCompat. */
public final class WindowController extends ViewFinder {
    public final WindowInsetsControllerCompat controller;

    /** The kind (1 on Android 11+, else 0) needs no use: the compat controller picks its own way. */
    public WindowController(Window window, KeyboardController root, int kind) {
        // root.view is the view the controller acts through.
        this.controller = new WindowInsetsControllerCompat(window, root.view);
    }

    @Override
    public void hide(int types) {
        controller.hide(types);
    }

    @Override
    public void applyBehavior() {
        // Bars hidden by hide come back briefly on an edge swipe and then hide again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
