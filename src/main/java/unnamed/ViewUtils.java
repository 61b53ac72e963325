package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars (and display cutout) for edge-to-edge screens.
 */
public final class ViewUtils {
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 4;
    public static final int BOTTOM = 8;
    /** Adds the insets to the view's own padding instead of replacing it. */
    public static final int KEEP_PADDING = 16;

    private ViewUtils() {
    }

    /**
     * Applies the insets on the sides named by the flags (LEFT, TOP, RIGHT, BOTTOM, KEEP_PADDING).
     */
    public static void applySystemBarPadding(View view, int flags) {
        int left = (flags & KEEP_PADDING) != 0 ? view.getPaddingLeft() : 0;
        int top = (flags & KEEP_PADDING) != 0 ? view.getPaddingTop() : 0;
        int right = (flags & KEEP_PADDING) != 0 ? view.getPaddingRight() : 0;
        int bottom = (flags & KEEP_PADDING) != 0 ? view.getPaddingBottom() : 0;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(
                    left + ((flags & LEFT) != 0 ? insets.left : 0),
                    top + ((flags & TOP) != 0 ? insets.top : 0),
                    right + ((flags & RIGHT) != 0 ? insets.right : 0),
                    bottom + ((flags & BOTTOM) != 0 ? insets.bottom : 0));
            return windowInsets;
        });
    }

    public static void applyWindowInsets(View view, int flags) {
        applySystemBarPadding(view, flags);
    }

    public static void applyInsets(View view, int flags) {
        applySystemBarPadding(view, flags);
    }
}
