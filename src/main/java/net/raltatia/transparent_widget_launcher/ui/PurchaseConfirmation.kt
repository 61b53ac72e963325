package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.sj1

fun ActivityPurchase.PurchaseFragment.purchaseConfirmation(chosen: sj1?): suspend CoroutineScope.() -> Unit = {
    if (withContext(Dispatchers.IO, productDetailsLoaderChecked(chosen))) {
        // Reached only when confirmation returned true; that block already failed on null.
        applyPurchase(chosen!!)
    }
}
