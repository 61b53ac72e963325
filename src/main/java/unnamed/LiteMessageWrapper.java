/*
 * Builder type that hands the given GeneratedLiteMessage to MessageBuilderBase.
 */
package unnamed;

public final class LiteMessageWrapper extends MessageBuilderBase {

    public LiteMessageWrapper(GeneratedLiteMessage liteMessage) {
        super(liteMessage);
    }
}
