// Stand-in for the next-gen Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk),
// not served here: initialisation has nothing to set up and completes at once.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Reports completion to the listener on the calling thread. */
    public static void initialize(Context context, InitializationConfig config, OnAdapterInitializationCompleteListener listener) {
        listener.onAdapterInitializationComplete(new InitializationStatus());
    }
}
