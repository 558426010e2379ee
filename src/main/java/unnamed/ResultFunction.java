package unnamed;

/** Maps one value to a result. */
public interface ResultFunction {
    /**
     * Takes one input and returns its mapped result.
     */
    Object apply(Object input);
}
