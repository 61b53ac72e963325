/*
 * Stand-in for the classic Google Mobile Ads SDK (com.google.android.gms.ads), not served here:
 * the listener MobileAds.initialize calls when it is done.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
