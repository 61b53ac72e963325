package unnamed;

/**
 * An HTTP request as AdUtils.requestToJson writes it out: URL, method, headers and an optional
 * body.
 */
public final class HttpRequest {
    public final Url url;
    public final String method;
    public final HeaderList headers;
    public final RequestBody body;

    public HttpRequest(Url url, String method, HeaderList headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public static final class Url {
        public final String urlString;

        public Url(String urlString) {
            this.urlString = urlString;
        }
    }
}
