// Stand-in for the next-gen Google Mobile Ads SDK's initialisation status, not served here: the
// stand-in has no mediation adapters to report on.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationStatus {
}
