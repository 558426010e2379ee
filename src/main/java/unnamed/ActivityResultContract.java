/*
 * Base contract that builds a launch intent from input and parses a result code and intent into
 * output; options default to null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(Context context, Object obj);

    public ContractResult createOptions(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(int i, Intent intent);
}
