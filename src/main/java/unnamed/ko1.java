package unnamed;

/** An HTTP response; g is its body, e() a builder copying it. */
public final class ko1 {
    public Object g;

    public io1 e() {
        io1 builder = new io1();
        builder.g = this.g;
        return builder;
    }
}
