/*
 * Exception wrapping a Play services connection result that carries a resolution.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult result) {
        // A zero error code or missing resolution makes checkArgument throw
        // IllegalArgumentException with this message.
        Preconditions.checkArgument(result.getErrorCode() != 0 && result.getResolution() != null, "ResolvableConnectionException can only be created with a connection result containing a resolution.");
        this.connectionResult = result;
    }
}
