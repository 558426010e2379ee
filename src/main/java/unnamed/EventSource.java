package unnamed;

/** Marker of one of StateHolder's roles (no members are called through it). */
public interface EventSource {
}
