package unnamed;

import java.util.concurrent.Executor;

/** The component AdsSdk.create builds on the qualified executor. */
public final class zd0 {
    public final Executor executor;

    public zd0(Executor executor) {
        this.executor = executor;
    }
}
