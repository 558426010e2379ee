/*
 * Builds one of three privacy-API wrappers from a captured Context, choosing by kind: 0 yields a
 * MeasurementManager wrapper, while 1 and any other value yield a TopicsManager wrapper built with
 * second argument 0 or 1 respectively.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyManagerFactory extends Lambda implements Function1 {
    public final Context $context;
    public final int kind;

    public PrivacyManagerFactory(Context context, int i) {
        // Declares arity 1; invoke accepts one argument but does not use it.
        super(1);
        this.kind = i;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Context context = this.$context;
        switch (i) {
            case 0:
                MeasurementManager manager = MeasurementManager.get(context);
                // Fails at once with NullPointerException if MeasurementManager.get returns null.
                Objects.requireNonNull(manager);
                return new MeasurementManagerWrapper(manager);
            case 1:
                TopicsManager topicsManager = TopicsManager.get(context);
                return new TopicsManagerWrapper(topicsManager, 0);
            default:
                TopicsManager topicsManager2 = TopicsManager.get(context);
                return new TopicsManagerWrapper(topicsManager2, 1);
        }
    }
}
