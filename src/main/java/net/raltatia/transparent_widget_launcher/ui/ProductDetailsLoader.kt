/*
 * Returns a suspend block that hands this purchase and the fragment's mBillingClient to
 * confirmPurchase.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.confirmPurchase
import com.android.billingclient.api.Purchase

fun ActivityPurchase.PurchaseFragment.productDetailsLoader(chosen: Purchase): suspend CoroutineScope.() -> Boolean = {
    confirmPurchase(mBillingClient, chosen)
}
