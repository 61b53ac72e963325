// Stand-in for Google Play Billing's PurchasesResponseListener, not served here: Play Billing is a remote
// billing service (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
