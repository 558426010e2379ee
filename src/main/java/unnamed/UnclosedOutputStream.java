package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** An output stream that writes to out and is not closed by the serializer. */
public final class UnclosedOutputStream extends OutputStream {
    public OutputStream out;

    @Override
    public final void write(int b) throws IOException {
        // Only single-byte write is overridden, so array writes go through here byte by byte;
        // close and flush are not passed to out.
        this.out.write(b);
    }
}
