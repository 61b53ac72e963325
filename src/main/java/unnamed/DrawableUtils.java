package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {
    /** Launcher icon size in dp. */
    private static final int ICON_SIZE_DP = 48;

    private DrawableUtils() {
    }

    /** Returns a copy of the icon drawn at the launcher icon size. */
    public static Drawable adjustIcon(Drawable drawable, Context context) {
        int size = Math.round(ICON_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable copy = drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable(context.getResources()).mutate() : drawable;
        copy.setBounds(0, 0, size, size);
        copy.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
