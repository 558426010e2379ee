/*
 * Firebase component factory that keeps a type selector and an executor qualifier, fixed at
 * construction, and picks a branch by type when the container asks for an instance; the container
 * argument is not read.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.concurrent.Executor;

public final class RemoteConfigComponent implements ComponentFactory {
    /**
     * 0 selects the first branch; every other value selects the default.
     */
    public final int type;

    public RemoteConfigComponent(ExecutorQualifier executorQualifier, int i) {
        this.type = i;
        this.executor = executorQualifier;
    }

    public final ExecutorQualifier executor;

    @Override
    public final Object create(ComponentContainer container) {
        int i = this.type;
        ExecutorQualifier executorQualifier = this.executor;
        switch (i) {
            case 0:
                return null; // the heart-beat controller constructor is private
            default:
                return null; // RemoteConfigRegistrar (firebase-config) is not served; its factory is private
        }
    }
}
