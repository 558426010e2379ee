/*
 * Checks a media type's leading type and subtype against ContentMediaType.PATTERN, then pulls out
 * its charset parameter.
 */
package unnamed;

import java.util.Locale;

/**
 * Parses media type strings.
 */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** Throws IllegalArgumentException when string does not start with type "/" subtype. */
    public static ContentMediaType parse(String string) {
        if (!ContentMediaType.PATTERN.matcher(string).lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + string + '"');
        }
        String charsetName = null;
        String[] parts = string.split(";");
        // The loop starts at 1 to skip the type and subtype. A later charset overrides an earlier
        // one, and the name is matched without regard to case. For example, "text/plain;
        // Charset=\"utf-8\"" yields utf-8.
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            if (parameter.toLowerCase(Locale.US).startsWith("charset=")) {
                String value = parameter.substring("charset=".length());
                // The length check keeps a lone quote from being stripped down to nothing. The
                // value's own case is kept.
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                charsetName = value;
            }
        }
        return new ContentMediaType(string, charsetName);
    }
}
