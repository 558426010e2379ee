/*
 * Supplies a colour derived from the theme's colorPrimary, resolved through AdsSdk.resolveColor.
 * Type 0 returns that colour unchanged; any other type returns it with alpha set to 30 out of 255.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.elsalor.dicerollsns.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeScrimColor extends Lambda implements Function0 {
    public final int type;
    public final Context context;

    public ThemeScrimColor(Context context, int i) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.type = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (type) {
        case 0:
            return Integer.valueOf(AdsSdk.resolveColor(context, null, R.attr.colorPrimary, null, 10));
        default:
            int resolveColor = AdsSdk.resolveColor(context, null, R.attr.colorPrimary, null, 10);
            // Only alpha is replaced: a resolved 0xFF6200EE becomes 0x1E6200EE, about 12% opacity,
            // which keeps the hue but makes it faint.
            return Integer.valueOf(Color.argb(30, Color.red(resolveColor), Color.green(resolveColor), Color.blue(resolveColor)));
        }
    }
}
