/*
 * Same block as purchaseRefresh: running it calls the fragment's restorePurchases.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope

fun ActivityPurchase.PurchaseFragment.purchaseResumeTask(): suspend CoroutineScope.() -> Unit = {
    restorePurchases()
}
