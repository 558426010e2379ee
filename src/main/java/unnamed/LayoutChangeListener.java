/*
 * A one-shot layout listener. On the container's first layout callback, it unregisters itself and
 * hands the stored ad request to the banner loader of the page chosen by kind. target must be the
 * page class that matches kind, because it is cast without a check.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.elsalor.dicerollsns.ActivityFive;
import com.elsalor.dicerollsns.ActivityFour;
import com.elsalor.dicerollsns.ActivityOne;
import com.elsalor.dicerollsns.ActivitySix;
import com.elsalor.dicerollsns.ActivityThree;
import com.elsalor.dicerollsns.MainActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Waits for the banner container's first layout, then stops listening and loads the banner again
 * with the same request. kind picks the page: 0 Five, 1 Four, 2 One, 3 Six, 4 Three, 5 Main.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final FrameLayout container;
    public final AdRequest request;
    public final int kind;

    public LayoutChangeListener(Object target, FrameLayout container, AdRequest request, int kind) {
        this.target = target;
        this.container = container;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener is removed before loading so that a later layout pass does not load the
        // banner again, and removal happens even if the cast below throws.
        this.container.removeOnLayoutChangeListener(this);
        // Kind 0 calls loadBannerAd, while the other kinds call loadBanner. Any kind outside 0 to
        // 4 falls through to the main page, so a wrong kind shows up there as a ClassCastException
        // rather than being ignored.
        switch (this.kind) {
            case 0:
                ((ActivityFive) this.target).loadBannerAd(this.request);
                return;
            case 1:
                ((ActivityFour) this.target).loadBanner(this.request);
                return;
            case 2:
                ((ActivityOne) this.target).loadBanner(this.request);
                return;
            case 3:
                ((ActivitySix) this.target).loadBanner(this.request);
                return;
            case 4:
                ((ActivityThree) this.target).loadBanner(this.request);
                return;
            default:
                ((MainActivity) this.target).loadBanner(this.request);
                return;
        }
    }
}
