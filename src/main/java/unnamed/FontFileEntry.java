package unnamed;

import android.net.Uri;

/** One font file offered by a font provider; resultCode 0 means usable. */
public final class FontFileEntry {
    public Uri uri;
    public int weight;
    public boolean italic;
    /**
     * Defaults to 0, so an entry counts as usable until a code is set.
     */
    public int resultCode;
}
