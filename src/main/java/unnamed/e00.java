package unnamed;

import java.io.IOException;

/** Stored data that cannot be read back. */
public final class e00 extends IOException {
    public e00(String message, Throwable cause) {
        super(message, cause);
    }
}
