package unnamed;

/** Creates crypto engine instances. */
public interface EngineWrapper {
    /**
     * Both the algorithm and the result are Object; callers cast to the types they use.
     */
    Object createInstance(Object algorithm);
}
