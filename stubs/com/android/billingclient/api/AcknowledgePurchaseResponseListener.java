// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener, not served here: Play Billing is a remote
// billing service (see BillingClient).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
