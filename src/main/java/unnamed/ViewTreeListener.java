package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Runs a page's start-up action when its window is first about to draw, then stops listening, so
 * the action runs once. kind is the page's number (0 Five, 1 Four, 2 One, 3 Six, 4 Three, 5 Main); every
 * page does the same thing.
 */
public final class ViewTreeListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Function0 action;
    public final int kind;

    public ViewTreeListener(View view, Function0 action, int kind) {
        this.view = view;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed before the action runs, so it fires once even if the action leads to another
        // draw pass.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.action.invoke();
        // True lets this frame draw as planned.
        return true;
    }
}
