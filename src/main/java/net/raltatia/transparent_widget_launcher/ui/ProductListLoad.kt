/*
 * Runs productListQuery on the IO dispatcher, stores its result, possibly null, in products, then
 * calls updateRemoveAdsPref.
 */
package net.raltatia.transparent_widget_launcher.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun ActivityPurchase.PurchaseFragment.productListLoad(): suspend CoroutineScope.() -> Unit = {
    products = withContext(Dispatchers.IO, productListQuery())
    updateRemoveAdsPref()
}
