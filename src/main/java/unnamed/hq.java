package unnamed;

/** A transport backend that decorates events before they are stored. */
public abstract class hq implements i42 {
    public abstract ij a(ij event);
}
