// Stand-in for Google Play Billing's BillingClient, not served here: Play Billing is a remote
// billing service. It answers unpaid: it serves only the products and purchases that a test
// itself put into FakeBillingStore, and its purchase flow never takes a payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports OK on the calling thread before returning and never disconnects, unlike Play
     * Billing, which connects to the Play service asynchronously.
     */
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = FakeBillingStore.product(product.productId);
            if (details != null) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    /** Hands over a purchase that a test recorded for the product; without one, nothing is bought. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            Purchase purchase = FakeBillingStore.purchase(p.productDetails.getProductId());
            if (purchase != null) {
                bought.add(purchase);
            }
        }
        if (bought.isEmpty()) {
            return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Play Billing is not available");
        }
        BillingResult ok = new BillingResult(BillingResponseCode.OK, "");
        // The listener runs before this method returns, unlike Play Billing, where launching only
        // opens the purchase screen and the outcome arrives later.
        if (listener != null) {
            listener.onPurchasesUpdated(ok, bought);
        }
        return ok;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = ProductType.INAPP.equals(params.productType)
                ? FakeBillingStore.purchases() : Collections.<Purchase>emptyList();
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean known = FakeBillingStore.acknowledge(params.getPurchaseToken());
        listener.onAcknowledgePurchaseResponse(known
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Unknown purchase token"));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        /**
         * Builds without a listener and without enablePendingPurchases, where Play Billing's build
         * throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
