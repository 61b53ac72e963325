// Stand-in for Google Play Billing's ProductDetailsResponseListener, not served here: Play Billing is a remote
// billing service (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
