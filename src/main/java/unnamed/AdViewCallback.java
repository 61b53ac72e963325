package unnamed;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.banner.AdView;

/**
 * Answers a banner request of AdUtils.requestBannerAd (kind 5): a loaded ad makes the banner,
 * which applyAdSize left invisible and transparent, visible and opaque.
 */
public final class AdViewCallback {
    public final AdView adView;
    public final byte kind;

    public AdViewCallback(AdView adView, byte kind) {
        this.adView = adView;
        this.kind = kind;
    }

    public void onAdLoaded(AdHolder ad) {
        adView.setVisibility(View.VISIBLE);
        adView.setAlpha(1.0f);
    }
}
