package unnamed;

/**
 * One emoji glyph of a font: the font data it draws from, its index in the font's char array and
 * its metadata table entry.
 */
public final class GlyphRasterizer {
    public final FontData fontData;
    public final int index;
    public final TableAccessor metadata;

    /**
     * All three are stored as given and never change after construction.
     */
    public GlyphRasterizer(FontData fontData, int index, TableAccessor metadata) {
        this.fontData = fontData;
        this.index = index;
        this.metadata = metadata;
    }

    public final TableAccessor getMetadata() {
        return metadata;
    }
}
