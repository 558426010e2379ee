/*
 * Builds in-memory request bodies by copying bytes or encoded text into a buffer and recording the
 * exact byte length with the media type. For strings the charset comes from the media type when it
 * declares one. Otherwise UTF-8 is used and appended to the media type, and if the amended type
 * cannot be parsed the body carries no media type.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class RequestBodies
{

    public RequestBodies()
    {
    }

    public static BufferedBody fromBytes(byte abyte0[], ContentMediaType mediaType)
    {
        DataBuffer buffer = new DataBuffer();
        buffer.write(abyte0, 0, abyte0.length);
        // The recorded length is the array length, matching the bytes just copied.
        long l = abyte0.length;
        return new BufferedBody(mediaType, l, buffer, 1);
    }

    public static BufferedBody fromString(String s, ContentMediaType mediaType)
    {
        Charset charset = TextCharsets.UTF_8;
        if(mediaType != null)
        {
            Pattern pattern = ContentMediaType.PATTERN;
            // Returns the declared charset, or the null default when the type has none.
            Charset declared = mediaType.charset(null);
            if(declared == null)
            {
                // no charset given: declare UTF-8 explicitly
                String withCharset = mediaType + "; charset=utf-8";
                try
                {
                    // text/plain becomes text/plain; charset=utf-8, and a parse failure of that
                    // text leaves the body with a null media type.
                    mediaType = MediaTypes.parse(withCharset);
                }
                catch(IllegalArgumentException illegalargumentexception)
                {
                    mediaType = null;
                }
            } else
            {
                charset = declared;
            }
        }
        ContentMediaType finalType = mediaType;
        DataBuffer buffer = new DataBuffer();
        int length = s.length();
        // The bounds checked are 0 and the string's own length, so the whole string is encoded.
        if(length >= 0)
        {
            if(length <= s.length())
            {
                // UTF-8 uses the buffer's own encoder; any other charset goes through
                // String.getBytes.
                if(charset.equals(TextCharsets.UTF_8))
                {
                    buffer.writeUtf8(0, length, s);
                } else
                {
                    byte[] bytes = s.substring(0, length).getBytes(charset);
                    buffer.write(bytes, 0, bytes.length);
                }
            } else
            {
                StringBuilder stringbuilder = TextUtil.builder(length, "endIndex > string.length: ", " > ");
                ArgumentChecks.failLength(s.length(), stringbuilder);
            }
        } else
        {
            ArgumentChecks.fail(TextUtil.pairMessage(length, 0, "endIndex < beginIndex: ", " < "));
        }
        // Size counts encoded bytes, not characters: a single é is 2 bytes in UTF-8.
        long size = buffer.size;
        return new BufferedBody(finalType, size, buffer, 1);
    }
}
