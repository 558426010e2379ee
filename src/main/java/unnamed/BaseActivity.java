package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The AppCompat activity every page extends. */
public class BaseActivity extends AppCompatActivity {
    /** The current lifecycle state, e.g. compared with {@link LifecycleState#RESUMED}. */
    public final LifecycleState getLifecycleState() {
        // Assumes LifecycleState declares its constants in Lifecycle.State's order.
        return LifecycleState.values()[getLifecycle().getCurrentState().ordinal()];
    }
}
