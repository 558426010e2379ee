package unnamed;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

/**
 * Component factory whose behaviour depends on type. The executor qualifier is passed to both
 * branches.
 */
public final class RemoteConfigComponent implements InstanceFactory {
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
                return new RemoteConfigSettings((Context) container.get(Context.class), ((FirebaseApp) container.get(FirebaseApp.class)).getKey(), container.getAll(ExecutorQualifier.of(HeartBeatInterface.class)), container.getProvider(DeferredProvider.class), (Executor) container.getQualified(executorQualifier));
            default:
                return RemoteConfigRegistrar.a(executorQualifier, container);
        }
    }
}
