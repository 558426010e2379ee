package unnamed;

/** Builds an HTTP response; g is the body. */
public final class io1 {
    public Object g;

    public ko1 a() {
        ko1 response = new ko1();
        response.g = this.g;
        return response;
    }
}
