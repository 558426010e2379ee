package unnamed;

/** The fixed value StateHolder's ResultFunction role returns. */
public final class ResultValue {
}
