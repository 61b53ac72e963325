// Stand-in for the next-gen Google Mobile Ads SDK's initialisation listener, not served here.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus initializationStatus);
}
