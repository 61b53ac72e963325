// Stand-in for Google Play Billing's BillingClientStateListener, not served here: Play Billing is a remote
// billing service (see BillingClient).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
