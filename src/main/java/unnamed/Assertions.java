package unnamed;

/**
 * Marks a branch that the code never takes.
 */
public final class Assertions {
    private Assertions() {
    }

    /** Fails when Java assertions are on; otherwise the caller goes on with its fallback. */
    public static void unreachable() {
        assert false : "unreachable branch";
    }
}
