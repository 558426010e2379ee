package unnamed;

import android.graphics.Typeface;

import androidx.emoji2.text.flatbuffer.MetadataList;

/** An emoji font: its typeface and glyph metadata. */
public final class FontData {
    public final Typeface typeface;
    public final MetadataList metadataList;
    /** The emoji chars, two per glyph, that EmojiSpan draws from (added by LIB-3). */
    public char[] chars;

    public FontData(Typeface typeface, MetadataList metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }

    /**
     * The suspending load MetadataRepoContinuation resumes (added by LIB-3); the data is already in
     * memory, so it completes at once with this font.
     */
    public Object load(kotlin.coroutines.Continuation continuation) {
        // Returns this at once, so the caller never suspends here.
        return this;
    }
}
