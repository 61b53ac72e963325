package unnamed;

/**
 * A key marker; AdUtils.DEFAULT_KEY is the one of kind 27.
 */
public final class KeyToken {
    public final byte kind;

    public KeyToken(byte kind) {
        this.kind = kind;
    }
}
