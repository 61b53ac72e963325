/*
 * Composite factory: createFor delegates to the first entry in factories whose supports accepts
 * the class, and supports reports whether any entry does.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageFactory {

    public MessageFactory[] factories;

    @Override
    public final Message createFor(Class type) {
        String message2;
        for (MessageFactory messageFactory : factories) {
            if (messageFactory.supports(type)) {
                return messageFactory.createFor(type);
            }
        }
        // No entry accepted the type, which includes an empty array, so the class name goes into
        // the exception text.
        message2 = "No factory is available for message type: ".concat(type.getName());
        throw new UnsupportedOperationException(message2);
    }

    @Override
    public final boolean supports(Class type) {
        MessageFactory[] factories = this.factories;
        for (MessageFactory messageFactory : factories) {
            if (messageFactory.supports(type)) return true;
        }
        return false;
    }
}
