/*
 * Wraps the billing client's callback-based product details query for productList in a suspend
 * block that resumes with the returned list, or null if starting the query throws.
 */
package net.raltatia.transparent_widget_launcher.ui

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun ActivityPurchase.PurchaseFragment.productListQuery(): suspend CoroutineScope.() -> List<ProductDetails>? = {
    suspendCancellableCoroutine { cont ->
        try {
            val billingClient = mBillingClient
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            // The BillingResult argument is ignored; the coroutine resumes with the list exactly
            // as the callback delivers it.
            billingClient.queryProductDetailsAsync(params) { _, productDetailsList ->
                cont.resume(productDetailsList)
            }
        } catch (e: Exception) {
            // The query could not be started, so finish with no result.
            if (cont.isActive) {
                cont.resume(null)
            }
        }
    }
}
