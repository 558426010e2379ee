/*
 * Replacement span that draws a single glyph from its rasterizer's font in place of the covered
 * text. getSize scales the glyph to the paint's line height and caches the width in scaledWidth,
 * which draw then uses for the background rectangle, so draw relies on getSize having run first.
 * draw merges any other character styles over the range into a reused TextPaint, paints the
 * background, then draws the glyph with the font's typeface and puts the old typeface back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics;
    public final GlyphRasterizer rasterizer;
    public float scale;
    public short scaledWidth;
    public TextPaint textPaint;

    public EmojiSpan(GlyphRasterizer glyphRasterizer) {
        Paint.FontMetricsInt fontMetricsInt = new Paint.FontMetricsInt();
        this.fontMetrics = fontMetricsInt;
        // Stays -1 until getSize runs.
        this.scaledWidth = (short) -1;
        this.scale = 1.0f;
        Checks.checkNotNull(glyphRasterizer, "rasterizer cannot be null");
        this.rasterizer = glyphRasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        boolean z = charSequence instanceof Spanned;
        TextPaint textPaint = null;
        if (z) {
            CharacterStyle[] characterStyleArr2 = ((Spanned) charSequence).getSpans(i, i2, CharacterStyle.class);
            // Merging is skipped when there are no styles or the only one is this span; otherwise
            // the paint is copied and each style applied in order, so later styles override
            // earlier ones.
            if (characterStyleArr2.length != 0 && (characterStyleArr2.length != 1 || characterStyleArr2[0] != this)) {
                TextPaint textPaint2 = this.textPaint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.textPaint = textPaint2;
                }
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr2) {
                    characterStyle.updateDrawState(textPaint2);
                }
                textPaint = textPaint2;
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // The background covers x to x plus scaledWidth between top and bottom; the paint's color
        // and style are restored afterwards because the same paint object then draws the glyph.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = this.scaledWidth + f;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, i3, right, i5, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        EmojiRegistry.get().getClass();
        Paint drawPaint = textPaint;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        GlyphRasterizer glyphRasterizer = this.rasterizer;
        FontData fontData = glyphRasterizer.fontData;
        Typeface typeface = fontData.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each glyph takes two chars in the font's char array, read from index * 2; index 3 draws
        // chars 6 and 7 at baseline y.
        canvas.drawText(fontData.chars, glyphRasterizer.index * 2, 2, f, i4, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        int descent = fontMetricsInt2.descent;
        int ascent = fontMetricsInt2.ascent;
        float abs = Math.abs(descent - ascent) * 1.0f;
        GlyphRasterizer glyphRasterizer = this.rasterizer;
        TableAccessor table = glyphRasterizer.getMetadata();
        int offset = table.offset(14);
        // Scale is line height over the short at table slot 14; with ascent -30 and descent 10 the
        // height is 40, and a stored 20 gives 2.0. An absent field yields 0, and float division by
        // zero gives Infinity or NaN rather than throwing.
        this.scale = abs / (offset != 0 ? ((ByteBuffer) table.buffer).getShort(offset + table.position) : (short) 0);
        TableAccessor table2 = glyphRasterizer.getMetadata();
        int offset2 = table2.offset(14);
        if (offset2 != 0) {
            ((ByteBuffer) table2.buffer).getShort(offset2 + table2.position);
        }
        TableAccessor table3 = glyphRasterizer.getMetadata();
        int offset3 = table3.offset(12);
        // Width is the short at slot 12 times the scale, truncated to short: 18 at scale 2.0 gives
        // 36.
        this.scaledWidth = (short) ((offset3 != 0 ? ((ByteBuffer) table3.buffer).getShort(offset3 + table3.position) : (short) 0) * this.scale);
        // The framework may pass null when only the width is needed; otherwise the paint's own
        // metrics are reported so the line height is unchanged.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = ascent;
            fontMetricsInt.descent = descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.scaledWidth;
    }
}
