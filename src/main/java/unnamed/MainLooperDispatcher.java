/*
 * Pairs a Dispatcher with a Looper. MAIN, built once at class load, couples a Dispatcher made with
 * (byte) 12 to the main looper.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperDispatcher {
    public static final MainLooperDispatcher MAIN;
    public final Dispatcher dispatcher;
    public final Looper looper;

    static {
        Dispatcher dispatcher = new Dispatcher((byte) 12);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new MainLooperDispatcher(dispatcher, mainLooper);
    }

    public MainLooperDispatcher(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
