package unnamed;

/** A value source that StateHolder.wrapSource passes through unshifted. */
public class FixedSource extends ValueSource {
}
