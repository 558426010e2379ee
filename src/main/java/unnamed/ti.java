package unnamed;

/** Builds process details: a name, b pid, c importance, d default process; e marks what was set. */
public final class ti {
    public String a;
    public int b;
    public int c;
    public boolean d;
    public byte e;

    public g10 a() {
        return new ui(this.a, this.b, this.c, this.d);
    }
}
