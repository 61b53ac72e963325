package unnamed;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers.
 */
public final class WindowUtils {
    /** Largest width of a dialog-like window, in dp. */
    private static final int MAX_WIDTH_DP = 480;

    private WindowUtils() {
    }

    /**
     * Sizes a dialog-like window: 90% of the screen's smaller side, at most 480dp wide; with
     * wrapHeight the height follows the content, otherwise it fills the screen.
     */
    public static void applyWindowSize(Window window, DisplayMetrics displayMetrics,
                                       Configuration configuration, boolean wrapHeight) {
        float density = displayMetrics.density;
        int smallerSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        if (configuration.screenWidthDp != Configuration.SCREEN_WIDTH_DP_UNDEFINED
                && configuration.screenHeightDp != Configuration.SCREEN_HEIGHT_DP_UNDEFINED) {
            smallerSide = Math.round(Math.min(configuration.screenWidthDp, configuration.screenHeightDp) * density);
        }
        int width = Math.min(Math.round(smallerSide * 0.9f), Math.round(MAX_WIDTH_DP * density));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }
}
