package unnamed;

/** A transport backend. */
public interface i42 {
}
