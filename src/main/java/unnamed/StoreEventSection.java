/*
 * Bundles the scheduler, transport context, event and a kind number for the section that stores
 * one event; all four fields are final and set once in the constructor.
 */
package unnamed;

/** The critical section that stores a scheduled event. */
public final class StoreEventSection {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final TransportEvent event;
    public final int kind;

    public StoreEventSection(EventScheduler scheduler, TransportContext context, TransportEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }
}
