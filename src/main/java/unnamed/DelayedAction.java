package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function0;

/**
 * A Runnable a page posts on one of its handlers: with an Intent it starts that activity (the
 * pages post it 100 ms ahead), with a Function0 it runs that action. kind is the caller's number
 * (Five 2/3, Four 4/5, One 8/9, Six 11/12, Main 12/13, Three 14/15); the payload's type picks the branch,
 * since Main and Six both use 12.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DelayedAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Branches on the payload type, not on kind, because 12 is shared. A payload that is
        // neither Intent nor Function0 throws ClassCastException. An Intent also needs an Activity
        // target.
        if (this.payload instanceof Intent) {
            ((Activity) this.target).startActivity((Intent) this.payload);
        } else {
            ((Function0) this.payload).invoke();
        }
    }
}
