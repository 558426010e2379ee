package unnamed;

import android.view.ViewGroup;

/**
 * A scene: the container its transitions run in.
 */
public final class Scene {
    public final ViewGroup container;

    public Scene(ViewGroup container) {
        // The container is final and never changes after construction.
        this.container = container;
    }
}
