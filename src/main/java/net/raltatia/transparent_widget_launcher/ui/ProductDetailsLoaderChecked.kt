/*
 * Like productDetailsLoader, but accepts a nullable purchase; a null one throws
 * NullPointerException when the block runs.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import unnamed.confirmPurchase
import com.android.billingclient.api.Purchase

fun ActivityPurchase.PurchaseFragment.productDetailsLoaderChecked(chosen: Purchase?): suspend CoroutineScope.() -> Boolean = {
    confirmPurchase(mBillingClient, chosen!!)
}
