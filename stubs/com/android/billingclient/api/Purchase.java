// Stand-in for Google Play Billing's Purchase, not served here: Play Billing is a remote
// billing service (see BillingClient).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;
    volatile boolean acknowledged;

    Purchase(String productId, String purchaseToken, long purchaseTime) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    /**
     * Always PURCHASED here, while Play Billing can also report a pending purchase.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
