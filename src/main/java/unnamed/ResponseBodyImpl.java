/*
 * Response body served from a cache snapshot: the media type and length are parsed from stored
 * header strings on each call, and the content is read from the snapshot's second source through a
 * forwarding wrapper that holds this body, then buffered.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ResponseBodyImpl extends HttpResponseBody
{

        public final CacheSnapshot connection;
        public final String contentTypeHeader;
        public final String contentLengthHeader;

        @Override
        public final long contentLength()
        {
            long length = -1L;
            String s = contentLengthHeader;
            if(s == null)
            {
                // A missing header gives -1, meaning the length is unknown.
                return -1L;
            }
            byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
            try
            {
                // "1024" parses to 1024, while "abc" leaves the default of -1.
                length = Long.parseLong(s);
            }
            catch(NumberFormatException numberformatexception)
            {
                // an unparsable header leaves the length unknown
            }
            return length;
        }

        @Override
        public final ContentMediaType contentType()
        {
            String s = contentTypeHeader;
            if(s == null)
            {
                // An absent or unparsable header yields null instead of an exception.
                return null;
            }
            Pattern pattern = ContentMediaType.PATTERN;
            try
            {
                return MediaTypes.parse(s);
            }
            catch(IllegalArgumentException illegalargumentexception)
            {
                return null;
            }
        }

        @Override
        public final BufferedInput source()
        {
            // Returns the same buffered stream on every call, built once in the constructor.
            return bodySource;
        }

        public final BufferedByteSource bodySource;
        public ResponseBodyImpl(CacheSnapshot l80, String s, String s1)
        {
            connection = l80;
            contentTypeHeader = s;
            contentLengthHeader = s1;
            // Index 1 of the snapshot's sources is used as the body stream.
            ByteSource bodyStream = (ByteSource) l80.sources.get(1);
            // The wrapper receives this body along with the stream.
            SnapshotForwardingSource forwardingSource = new SnapshotForwardingSource(bodyStream, this);
            bodySource = new BufferedByteSource(forwardingSource);
        }
}
