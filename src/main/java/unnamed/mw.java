package unnamed;

/** The critical section that stores a scheduled event. */
public final class mw {
    public final w50 scheduler;
    public final lk context;
    public final ij event;
    public final int kind;

    public mw(w50 scheduler, lk context, ij event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }
}
