package unnamed;

import android.content.Context;

/**
 * Sizes that AdUtils.applyAdSize computes from the screen.
 */
public final class AdSizes {
    private AdSizes() {
    }

    /**
     * The anchored adaptive banner for the full width: 15% of the screen height, kept between 50
     * and 90dp. Orientation 0 is the current one, the only one asked for.
     */
    public static AdHandle adaptiveSize(Context context, int widthDp, int orientation) {
        int screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        return new AdHandle(widthDp, Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f))));
    }

    public static AdHandle fixedSize(int widthDp, int heightDp) {
        return new AdHandle(widthDp, heightDp);
    }
}
