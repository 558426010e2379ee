package unnamed;

/** The input connection an emoji-aware delete runs through, as one batch edit. */
public abstract class mb0 {
    public abstract boolean beginBatchEdit();

    public abstract boolean endBatchEdit();
}
