package unnamed;

/**
 * A carousel layout manager (Material's CarouselLayoutManager, which the served Material 1.6.0
 * does not have). m0 is the caller's name for the update it posts.
 */
public abstract class CarouselLayoutManager {
    public abstract void m0();
}
