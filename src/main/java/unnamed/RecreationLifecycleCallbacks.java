/*
 * Keeps the activity being recreated and a token slot. All seven lifecycle callbacks have empty
 * bodies, so registering this object changes nothing by itself; only its two fields carry state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered while an activity is recreated below API 28; currentToken is the token of the
 * instance being torn down.
 */
public final class RecreationLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    /**
     * This field is not final and the constructor does not set it, so it stays null until outside
     * code assigns it.
     */
    public Object currentToken;

    public RecreationLifecycleCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
