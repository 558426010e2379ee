package unnamed;

/** An HTTP response; body is its body, newBuilder() a builder copying it. */
public final class HttpResponse {
    public Object body;

    public HttpResponseBuilder newBuilder() {
        HttpResponseBuilder builder = new HttpResponseBuilder();
        // Copies the body reference only, so both responses share one body object.
        builder.body = this.body;
        return builder;
    }
}
