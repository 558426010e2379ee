/*
 * Runnable that defers one of two static calls on the sdk object, passing it the stored listener.
 * Kind 0 calls b, and any other kind calls a; both get the sdk and listener captured at
 * construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdk;

public final class SdkInitTask implements Runnable {
    public final com.applovin.impl.sdk.l sdk;
    public final AppLovinSdk.SdkInitializationListener listener;
    public final int kind;

    public SdkInitTask(com.applovin.impl.sdk.l sdk,
                       AppLovinSdk.SdkInitializationListener sdkInitializationListener, int i) {
        this.kind = i;
        this.sdk = sdk;
        this.listener = sdkInitializationListener;
    }

    @Override
    public final void run() {
        final int kd = this.kind;
        final AppLovinSdk.SdkInitializationListener listener = this.listener;
        final com.applovin.impl.sdk.l sdk = this.sdk;
        switch (kd) {
            case 0: {
                com.applovin.impl.sdk.l.b(sdk, listener);
                return;
            }
            default:
                com.applovin.impl.sdk.l.a(sdk, listener);
                return;
        }
    }
}
