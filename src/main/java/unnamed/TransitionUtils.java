package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Activity transition helpers.
 */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /**
     * Turns off the open (type 0) or close (type 1) animation of the activity, the API 34 way.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public static void overrideTransition(Activity activity, int type) {
        activity.overrideActivityTransition(type == 0 ? Activity.OVERRIDE_TRANSITION_OPEN
                : Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }
}
