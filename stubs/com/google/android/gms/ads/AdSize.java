/*
 * Stand-in for the classic Google Mobile Ads SDK (com.google.android.gms.ads), not served here:
 * a banner size in dp; the anchored adaptive size is the full width, 50 dp high (90 dp from a
 * width of 728 dp).
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
