package unnamed;

import android.net.NetworkRequest;
import android.util.Log;

/**
 * The NetworkRequest that AdUtils.buildNetworkRequest built, under the log tag of that step.
 */
public final class NetworkCapabilitiesBuilder {
    public static final String TAG = "NetworkRequestCompat";

    public final NetworkRequest request;

    public NetworkCapabilitiesBuilder(NetworkRequest request) {
        this.request = request;
    }

    /**
     * The level gate of these log lines: a line of level L (Log.VERBOSE to Log.ASSERT) is written
     * when minLevel <= L. The default, Log.INFO, lets warnings through.
     */
    public static final class Logger {
        private static final Logger INSTANCE = new Logger();

        public int minLevel = Log.INFO;

        public static Logger get() {
            return INSTANCE;
        }
    }
}
