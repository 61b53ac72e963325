/*
 * Sets NO_INDEX to 0 and, at class load, creates four ThreadLocal objects in a local array.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final int NO_INDEX;

    static {
        NO_INDEX = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
