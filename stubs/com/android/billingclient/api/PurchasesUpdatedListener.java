// Stand-in for Google Play Billing's PurchasesUpdatedListener, not served here: Play Billing is a remote
// billing service (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
