package unnamed;

/**
 * A listener kept by a CallbackHolder (ActionDispatcher's default case).
 */
public interface ChangeListener {
}
