package unnamed;

import java.util.logging.Logger;

/**
 * Shared state of the file and socket streams: their logger.
 */
public final class OkioSupport {
    /**
     * Named okio.Okio, so any logging configured for that name applies here.
     */
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
