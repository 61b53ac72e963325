// Stand-in for the next-gen Google Mobile Ads SDK's banner view
// (com.google.android.libraries.ads.mobile.sdk), not served here: a request shows a plain grey bar
// reading "Ad" instead of a real ad. Only the members the project calls exist.
package com.google.android.libraries.ads.mobile.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.AdHolder;
import unnamed.AdOptions;
import unnamed.AdViewCallback;

public class AdView extends FrameLayout {
    /** The ad on show: null before the first load and after AdUtils.destroyAdView. */
    public AdHolder a;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the ad's refresh; the stand-in never refreshes, so there is nothing to stop. */
    public void a() {
    }

    /** Brings the view's ad state up to date; the stand-in keeps none beyond {@link #a}. */
    public void b() {
    }

    /**
     * Loads a banner for the request. The stand-in answers at once: the placeholder replaces what
     * was shown, in the request's size, and the callback receives the new ad.
     */
    public void c(AdOptions request, AdViewCallback callback) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, request.adSize.heightInPixels(getContext())));
        a = new dramerex.ru2(new dramerex.dq2(CoroutineScopeKt.MainScope()));
        callback.onAdLoaded(a);
    }
}
