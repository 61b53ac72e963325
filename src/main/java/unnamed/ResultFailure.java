package unnamed;

/**
 * A failed step kept as a value in place of its result (what kotlin.Result holds for a failure,
 * which Java cannot reach).
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    /** The error of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
