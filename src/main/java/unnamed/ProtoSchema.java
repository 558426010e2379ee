package unnamed;

import java.io.IOException;

/** Writes the fields of one message type through a writer. */
public interface ProtoSchema {
    /**
     * IOException from the underlying stream passes up to the caller.
     */
    void writeTo(ProtoMessage message, StateHolder writer) throws IOException;
}
