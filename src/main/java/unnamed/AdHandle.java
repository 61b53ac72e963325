package unnamed;

import android.content.Context;

/**
 * A banner size in dp. STANDARD is the 320x50 banner, LARGE the 320x100 one.
 */
public final class AdHandle {
    public static final AdHandle STANDARD = new AdHandle(320, 50);
    public static final AdHandle LARGE = new AdHandle(320, 100);

    public final int width;
    public final int height;

    public AdHandle(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int heightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
