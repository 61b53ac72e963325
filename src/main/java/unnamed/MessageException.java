/*
 * Checked exception carrying only a message string.
 */
package unnamed;

public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
