/*
 * Logs a message with arguments, and returns copies or variants carrying a throwable.
 */
package unnamed;

public interface Logger {
    Logger copy();

    void log(String msg, Object[] info);

    Logger withCause(Throwable throwable);
}
