/*
 * Base for messages that measure their size with a MessageSchema and write themselves to a
 * ByteSink.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessageLite {

    protected int memoizedHashCode;

    public abstract int computeSize(MessageSchema schema);

    public abstract void writeTo(ByteSink output) throws IOException;

}
