package unnamed;

/** Process details: a name, b pid, c importance, d whether it is the default process. */
public final class ui extends g10 {
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;

    public ui(String a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
