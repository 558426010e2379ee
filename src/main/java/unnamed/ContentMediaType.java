package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * A media type such as "text/plain; charset=utf-8": the full string and its charset parameter.
 */
public final class ContentMediaType {
    /** type "/" subtype, each an RFC 2045 token. */
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final String mediaType;
    /**
     * Null when the media type has no charset parameter.
     */
    public final String charsetName;

    public ContentMediaType(String mediaType, String charsetName) {
        this.mediaType = mediaType;
        this.charsetName = charsetName;
    }

    /** The declared charset, or defaultValue when none is declared or it is unknown. */
    public final Charset charset(Charset defaultValue) {
        if (charsetName == null) {
            return defaultValue;
        }
        try {
            return Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    @Override
    public String toString() {
        // The full string, including any parameters.
        return mediaType;
    }
}
