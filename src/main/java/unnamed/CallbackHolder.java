package unnamed;

/**
 * Holds the ChangeListener that ActionDispatcher's default case sets.
 */
public class CallbackHolder {
    public ChangeListener callback;
}
