package unnamed;

public final class FilterMode {
    public final byte kind;
    public static final FilterMode NONE = new FilterMode((byte) 0);
    public static final FilterMode MIDDLE = new FilterMode((byte) 1);
    public static final FilterMode STRICT = new FilterMode((byte) 2);

    public FilterMode(byte b) {
        this.kind = b;
    }

    /**
     * NONE accepts nothing. MIDDLE accepts everything but 3 and 5. STRICT and any other kind
     * accept only 2.
     */
    public final boolean accepts(int i) {
        byte b = this.kind;
        if (b == 0) {
            return false;
        }
        if (b != 1) {
            return i == 2;
        }
        if (i == 3 || i == 5) {
            return false;
        }
        return true;
    }
}
