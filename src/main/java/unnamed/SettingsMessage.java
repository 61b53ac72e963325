/*
 * Lite message whose single default instance is registered when the class loads. dynamicMethod is
 * the one dispatch point: it reports the initialized state, builds the schema, makes new instances
 * and builders, and returns the default instance or a parser created once.
 */
package unnamed;

/** Generated message class. */
public final class SettingsMessage extends LiteMessage {

    /** Lazily created parser. */
    private static volatile MessageParser parser;

    /** The default instance. */
    private static final SettingsMessage defaultInstance = new SettingsMessage();

    /** Presence bits. */
    private int bitField0;

    private boolean enabled;

    private SettingsDetails details;

    private boolean active;

    private boolean visible;

    private SettingsOptions options;

    private ByteBlock payload = ByteBlock.EMPTY;

    private String name = "";

    private MessageList entries = ArrayMessageList.EMPTY;

    /**
     * Starts as the same empty list instance as entries.
     */
    private MessageList extraEntries = entries;

    private IntValueList preferences = IntArrayValueList.EMPTY;

    static {
        // Registration runs during class initialization, after defaultInstance exists, since
        // static initializers run in order.
        LiteMessage.registerDefault(SettingsMessage.class, defaultInstance);
    }

    public SettingsMessage() {
    }

    /**
     * Returns the default instance of this message.
     *
     * @return This message's default instance.
     */
    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // Cases are offset by one, so method 1 returns the initialized byte 1, 3 the schema, 4 a
        // new message, 5 a builder, 6 the default instance and 7 the parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] mis = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        FieldVerifier.INSTANCE,
                        "",
                        "",
                        "",
                        ""
                };
                String info = "";
                return new RawMessageSchema(defaultInstance, info, mis);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking reads the volatile field into a local, then checks again
                // under the class lock, so that only one parser is ever stored.
                MessageParser parser1 = parser;
                if (parser1 == null) {
                    synchronized (SettingsMessage.class) {
                        parser1 = parser;
                        if (parser1 == null) {
                            parser = parser1 = new DefaultInstanceParser(defaultInstance);
                        }
                    }
                }
                return parser1;
        }
        // Any other method value, such as 2 or 8, throws NullPointerException.
        throw null;
    }
}
