package unnamed;

/** A load request, delivered from a source to a target. */
public abstract class LoadRequest {
    public abstract void deliver(LoadSource source, LoadTarget target);

    /** Dispatches load requests. */
    public static final class Dispatcher {
        private Dispatcher() {
        }

        public static void dispatch(LoadRequest request, LoadSource source, LoadTarget target) {
            // Delegates straight to deliver, so a null request throws NullPointerException.
            request.deliver(source, target);
        }
    }
}
