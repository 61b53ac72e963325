/*
 * Stand-in for the classic Google Mobile Ads SDK (com.google.android.gms.ads), not served here:
 * loadAd shows a plain grey bar with the text "Ad" at the set size; no ad is fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.GRAY);
        float density = getResources().getDisplayMetrics().density;
        int height = Math.round((adSize != null ? adSize.getHeight() : 50) * density);
        addView(placeholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /** Nothing runs in the placeholder, so there is nothing to pause. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
