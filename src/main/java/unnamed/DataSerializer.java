package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

/** The stored-data serializer role of AdsSdk: default value, read and write. */
public interface DataSerializer {
    Object getDefaultValue();

    /**
     * Throws CorruptionException when the stored bytes cannot be read.
     */
    Object readFrom(InputStream stream, Continuation continuation) throws CorruptionException;

    /**
     * A suspending call seen from Java: the continuation receives the result.
     */
    Object writeTo(Object value, OutputStream stream, Continuation continuation) throws IOException;
}
