package unnamed;

/** A running special effect of a fragment operation. */
public interface EffectInfo {
    /** Marks the effect finished. */
    void complete();
}
