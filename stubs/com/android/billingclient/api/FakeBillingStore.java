// Part of the stand-in for Google Play Billing (see BillingClient), not in the real SDK: what the
// stand-in serves. It starts empty (no product, no purchase: unpaid); only tests call its
// public methods.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FakeBillingStore {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final Map<String, Purchase> purchases = new LinkedHashMap<>();

    private FakeBillingStore() {
    }

    /** Serves an in-app product from now on. */
    public static synchronized void addProduct(String productId, String title, String description, String formattedPrice) {
        products.put(productId, new ProductDetails(productId, title, description, formattedPrice));
    }

    /** Records that the user bought the product (not yet acknowledged); returns the purchase. */
    public static synchronized Purchase recordPurchase(String productId) {
        Purchase purchase = new Purchase(productId, "token-" + productId, System.currentTimeMillis());
        purchases.put(productId, purchase);
        return purchase;
    }

    /** Forgets every product and purchase. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
    }

    static synchronized ProductDetails product(String productId) {
        return products.get(productId);
    }

    static synchronized Purchase purchase(String productId) {
        return purchases.get(productId);
    }

    static synchronized List<Purchase> purchases() {
        return new ArrayList<>(purchases.values());
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases.values()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledged = true;
                return true;
            }
        }
        return false;
    }
}
