package unnamed;

import android.graphics.Typeface;

/** Receives a loaded typeface. */
public interface TypefaceReceiver {
    /**
     * Given the typeface once it has loaded.
     */
    void applyTypeface(Typeface typeface);
}
