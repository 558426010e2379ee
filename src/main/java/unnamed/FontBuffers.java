package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps font files into memory. */
public final class FontBuffers {
    private FontBuffers() {
    }

    /** The font file at uri mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        // Both the descriptor and the stream close on exit; the mapping stays valid after its
        // channel closes.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                // openFileDescriptor may return null; that case also yields null here.
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Any open, read or map failure becomes null, so callers test for null instead of
            // catching.
            return null;
        }
    }
}
