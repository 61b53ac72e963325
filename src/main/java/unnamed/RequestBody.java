package unnamed;

/**
 * A request body of text; toString() gives that text.
 */
public final class RequestBody {
    private final String content;

    public RequestBody(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content;
    }
}
