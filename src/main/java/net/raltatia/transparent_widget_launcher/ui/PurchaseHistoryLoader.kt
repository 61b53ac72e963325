/*
 * Returns a suspend block yielding whatever loadPurchaseHistory returns for the fragment's
 * mBillingClient.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.loadPurchaseHistory

fun ActivityPurchase.PurchaseFragment.purchaseHistoryLoader(): suspend CoroutineScope.() -> Any? = {
    loadPurchaseHistory(mBillingClient)
}
