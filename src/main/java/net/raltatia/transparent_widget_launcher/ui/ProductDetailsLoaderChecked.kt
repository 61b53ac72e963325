package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.confirmPurchase
import unnamed.sj1

/**
 * A null chosen throws NullPointerException when the block runs, not when built.
 */
fun ActivityPurchase.PurchaseFragment.productDetailsLoaderChecked(chosen: sj1?): suspend CoroutineScope.() -> Boolean = {
    confirmPurchase(mBillingClient, chosen!!)
}
