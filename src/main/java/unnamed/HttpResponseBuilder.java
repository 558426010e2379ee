package unnamed;

/** Builds an HTTP response; body is the body. */
public final class HttpResponseBuilder {
    public Object body;

    public HttpResponse build() {
        HttpResponse response = new HttpResponse();
        // Copies the reference, so later reassigning the builder's body leaves built responses
        // unchanged.
        response.body = this.body;
        return response;
    }
}
