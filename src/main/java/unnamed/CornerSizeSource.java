package unnamed;

import android.graphics.RectF;

/**
 * Gives a corner radius for the bounds of a shape.
 */
public interface CornerSizeSource {
    /**
     * The radius may differ for each bounds passed in.
     */
    float getSize(RectF bounds);
}
