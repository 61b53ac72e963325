/*
 * Billing connection listener for PurchaseFragment: when setup finishes with response code 0 it
 * launches the product-list load from ProductListLoadKt in the fragment's lifecycle scope, so that
 * work is cancelled with the fragment's lifecycle; other codes and a disconnect are ignored.
 */
package net.raltatia.transparent_widget_launcher.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseStateListener implements BillingClientStateListener {
    public final ActivityPurchase.PurchaseFragment owner;

    public PurchaseStateListener(ActivityPurchase.PurchaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onBillingServiceDisconnected() {

    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        // 0 is BillingClient.BillingResponseCode.OK.
        if (responseCode == 0) {
            ActivityPurchase.PurchaseFragment fragment = this.owner;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ProductListLoadKt.productListLoad(fragment));
        }
    }
}
