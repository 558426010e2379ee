/*
 * Wraps one deferred call in a Runnable: kind picks which of three static y1 methods gets the
 * stored target and action when run is called. Kinds 0 and 1 are mapped explicitly, and any other
 * value, negative included, falls to the default call.
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final com.applovin.impl.adview.g target;
    public final Runnable action;
    public final int kind;

    public DeferredAction(com.applovin.impl.adview.g adView, Runnable runnable, int i) {
        this.kind = i;
        this.target = adView;
        this.action = runnable;
    }

    @Override
    public final void run() {
        final int kd = this.kind;
        final Runnable runnable = this.action;
        final com.applovin.impl.adview.g adView = this.target;
        switch (kd) {
            case 0: {
                com.applovin.impl.y1.j(adView, runnable);
                return;
            }
            case 1: {
                com.applovin.impl.y1.k(adView, runnable);
                return;
            }
            default: {
                com.applovin.impl.y1.d(adView, runnable);
            }
        }
    }
}
