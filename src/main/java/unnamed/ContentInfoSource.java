package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** A wrapped ContentInfo (StateHolder type 9). */
public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    /**
     * The wrapped ContentInfo that the other getters read from.
     */
    ContentInfo getContent();
}
