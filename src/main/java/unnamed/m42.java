package unnamed;

/** Told whether an event was scheduled (null) or why not. */
public interface m42 {
    void a(Exception error);
}
