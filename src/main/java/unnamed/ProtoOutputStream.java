package unnamed;

import java.io.IOException;

/** A protobuf output stream; wrapper is the StateHolder (type 7) that writes groups through it. */
public abstract class ProtoOutputStream {
    public StateHolder wrapper;

    /**
     * The tag combines the field number and wire type, per the protobuf encoding.
     */
    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;
}
