package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/**
 * Drawable to Bitmap for the icon a static shortcut returns.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * Draws the drawable at its intrinsic size (at least 1 by 1 pixel, as a colour has no size).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        return DrawableKt.toBitmap(drawable, width, height, null);
    }
}
