package unnamed;

public abstract class Defaults {

    public static final int NONE = 0;

    static {
        // Reading the field initialises RuntimeFlags together with this class.
        int unused = RuntimeFlags.DEFAULT;
    }
}
