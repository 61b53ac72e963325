/*
 * Holds one shared int array of NetworkCapabilities constants, and the private constructor keeps
 * the class from being instantiated.
 */
package unnamed;

import android.net.NetworkCapabilities;

/**
 * The capabilities a new NetworkRequest.Builder starts with.
 */
public final class DefaultCapabilities {
    public static final int[] VALUES = {
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            NetworkCapabilities.NET_CAPABILITY_NOT_VPN};

    private DefaultCapabilities() {
    }
}
