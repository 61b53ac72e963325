/*
 * Stand-in for the classic Google Mobile Ads SDK (com.google.android.gms.ads), not served here:
 * the status handed to OnInitializationCompleteListener (it carries nothing here).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
