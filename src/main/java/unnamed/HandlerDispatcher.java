package unnamed;

import android.os.Handler;

/**
 * Coroutine dispatcher that runs work on a Handler.
 */
public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        // Work runs on the handler's thread; the handler stays fixed for this dispatcher's life.
        this.handler = handler;
    }
}
