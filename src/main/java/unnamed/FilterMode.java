/*
 * Three fixed modes that decide whether an int value is accepted.
 */
package unnamed;

public final class FilterMode {
    public final byte kind;
    public static final FilterMode NONE = new FilterMode((byte) 0);
    public static final FilterMode MIDDLE = new FilterMode((byte) 1);
    public static final FilterMode STRICT = new FilterMode((byte) 2);

    public FilterMode(byte kind) {
        this.kind = kind;
    }

    /**
     * NONE rejects everything, MIDDLE accepts all values except 3 and 5, and any other kind,
     * STRICT included, accepts only 2; for value 4 the results are false, true and false.
     */
    public final boolean accepts(int value) {
        if (kind == 0) {
            return false;
        }
        if (kind != 1) {
            return value == 2;
        }
        if (value == 3 || value == 5) {
            return false;
        }
        return true;
    }
}
