package unnamed;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.ByteBuffer;

/** The roll effect on a view; also reads an emoji font's metadata for the font loader. */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /**
     * Blurs the view for the length of a roll (1 s). Android below 12 has no view blur, so there
     * the roll shows no effect.
     */
    public static void applyEffect(View view, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The blur radius is 8 in both directions; CLAMP repeats the edge pixels past the
            // view's borders.
            view.setRenderEffect(RenderEffect.createBlurEffect(8f, 8f, Shader.TileMode.CLAMP));
            // Passing null removes the effect; the clear runs 1000 ms later on the view's thread.
            view.postDelayed(() -> view.setRenderEffect(null), 1000L);
        }
    }

    /** The emoji metadata list stored in the font file. */
    public static MetadataList readMetadata(ByteBuffer buffer) throws IOException {
        // Throws IOException when the buffer cannot be read as emoji metadata; only the list is
        // kept.
        return MetadataRepo.create(Typeface.DEFAULT, buffer).getMetadataList();
    }
}
