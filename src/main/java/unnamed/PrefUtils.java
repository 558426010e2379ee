package unnamed;

import android.content.SharedPreferences;

/** SharedPreferences helpers. */
public final class PrefUtils {
    private PrefUtils() {
    }

    /** Writes one boolean under key and applies the edit. */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // apply() updates the in-memory value at once and writes to disk in the background; it
        // reports no failure.
        edit.apply();
    }
}
