package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** An output stream that writes to a and is not closed by the serializer. */
public final class g62 extends OutputStream {
    public OutputStream a;

    @Override
    public final void write(int b) throws IOException {
        this.a.write(b);
    }
}
