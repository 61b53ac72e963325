package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.CancellationException;

/**
 * Shared helpers of the screens and the widget providers.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The message shown for an error: its own message, or its class name when it has none. */
    public static String getErrorMessage(Throwable e) {
        String message = e.getLocalizedMessage();
        return message == null || message.trim().isEmpty() ? e.getClass().getSimpleName() : message;
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** Tells the user what went wrong, in a toast. */
    public static void showError(Context context, Throwable e) {
        e.printStackTrace();
        showToast(context, getErrorMessage(e), Toast.LENGTH_LONG);
    }

    /**
     * Returns true when the error needs nothing more (a cancelled load); otherwise shows it and
     * returns false.
     */
    public static boolean handleError(Context context, Throwable e) {
        if (e instanceof CancellationException) {
            return true;
        }
        showError(context, e);
        return false;
    }
}
