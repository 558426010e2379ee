package unnamed;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

/** A Callable chosen by kind; kind 3 makes the JavaScript reply proxy peer of a boundary proxy. */
public final class IndexedCallable implements Callable {
    public final Object target;
    public final int kind;

    public IndexedCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Builds the proxy whatever kind is; target must be a JsReplyProxyBoundaryInterface or the
        // cast throws.
        return new JavaScriptReplyProxyImpl((JsReplyProxyBoundaryInterface) this.target);
    }
}
