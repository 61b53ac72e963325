/*
 * Wraps the fragment's restorePurchases call in a reusable suspend block.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope

fun ActivityPurchase.PurchaseFragment.purchaseRefresh(): suspend CoroutineScope.() -> Unit = {
    restorePurchases()
}
