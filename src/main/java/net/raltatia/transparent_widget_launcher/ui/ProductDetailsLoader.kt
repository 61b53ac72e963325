package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.confirmPurchase
import unnamed.sj1

/**
 * Block yields confirmPurchase's Boolean result for the chosen item via mBillingClient.
 */
fun ActivityPurchase.PurchaseFragment.productDetailsLoader(chosen: sj1): suspend CoroutineScope.() -> Boolean = {
    confirmPurchase(mBillingClient, chosen)
}
