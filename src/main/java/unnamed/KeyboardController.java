package unnamed;

import android.view.View;

/** The page root a {@link WindowController} works through. */
public final class KeyboardController {
    public final View view;

    /**
     * Keeps a strong reference to view for as long as this controller is reachable.
     */
    public KeyboardController(View view) {
        this.view = view;
    }
}
