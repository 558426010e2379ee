package unnamed;

/** Gives the offset StateHolder.wrapSource shifts sources back by. */
public interface OffsetProvider {
    long getOffset();
}
