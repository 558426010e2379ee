package unnamed;

import android.graphics.Rect;
import android.view.View;

/** View geometry helper. */
public final class ViewBounds {
    private ViewBounds() {
    }

    /** Sets rect to the view's bounds on screen. */
    public static void apply(View view, Rect rect) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Right and bottom add the size, e.g. at (10, 20) sized 100x50 gives (10, 20, 110, 70).
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
