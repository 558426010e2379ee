package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;

/**
 * Null-safe equality, the missing-value failure, and the temp-file helpers of the typeface code.
 */
public final class SupportUtils {
    private SupportUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; a null first never calls equals, and a null second is left to
        // first.equals.
        return first == null ? second == null : first.equals(second);
    }

    public static void throwMissingValue() {
        // Thrown with no message where a required value was missing.
        throw new NullPointerException();
    }

    /** A new temp file in the cache directory, or null if none could be created. */
    public static File createTempFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    /** Copies the raw resource id into file; false if that failed. */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        return TypefaceCompatUtil.copyToFile(file, resources, id);
    }
}
