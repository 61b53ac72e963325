/*
 * Runs productDetailsLoaderChecked on the IO dispatcher and, only when it returns true, passes
 * chosen to applyPurchase on the calling context.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.android.billingclient.api.Purchase

fun ActivityPurchase.PurchaseFragment.purchaseConfirmation(chosen: Purchase?): suspend CoroutineScope.() -> Unit = {
    if (withContext(Dispatchers.IO, productDetailsLoaderChecked(chosen))) {
        applyPurchase(chosen!!)
    }
}
