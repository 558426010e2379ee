/*
 * Gives each thread its own instance, so a SimpleDateFormat, which is not thread-safe, is never
 * shared between threads. Kind 0 yields a strict US-locale formatter fixed to GMT; any other kind
 * yields a new Random.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class FormatOrRandomLocal extends ThreadLocal {
    public final int kind;

    public FormatOrRandomLocal(int i) {
        this.kind = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(TimeZones.GMT);
                return simpleDateFormat;
            default:
                return new Random();
        }
    }
}
