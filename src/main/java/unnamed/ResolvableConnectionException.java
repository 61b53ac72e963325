package unnamed;

/**
 * Checked exception holding a ConnectionResult that is known to carry a resolution.
 */
public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult result) {
        // Both a nonzero status code and a non-null resolution are required, or the argument check
        // fails.
        ViewUtils.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", (result.statusCode == 0 || result.resolution == null) ? false : true);
        this.connectionResult = result;
    }
}
