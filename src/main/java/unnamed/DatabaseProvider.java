package unnamed;

/**
 * The one database manager of the process.
 */
public final class DatabaseProvider {
    public static final DatabaseManager helper = new DatabaseManager();

    private DatabaseProvider() {
    }
}
