package unnamed;

import com.elsalor.dicerollsns.R;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

/**
 * Builds the list of view ids a page's roll effect picks its target from: the app bar's buttons,
 * which every page includes. kind is the page's number (Five 0, Four 1, One 2, Six 4, Three 5, Main 12).
 */
public final class ListFactory implements Function0 {
    public final int kind;

    public ListFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Returns the same four ids in the same order whatever kind is. Arrays.asList makes the
        // list fixed-size.
        return Arrays.asList(R.id.rbtn_captions, R.id.rbtn_sound, R.id.rbtn_blur, R.id.rbtn_remove_ads);
    }
}
