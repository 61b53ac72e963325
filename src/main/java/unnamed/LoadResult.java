package unnamed;

import java.util.List;

/**
 * Outcome of a background load: the items, or an error with its message.
 */
public final class LoadResult {
    public final List items;
    public final boolean isError;
    public final String message;

    public LoadResult(List items, boolean isError, String message) {
        this.items = items;
        this.isError = isError;
        this.message = message;
    }

    public List getData() {
        return items;
    }
}
