package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Acknowledges a bought purchase that is not acknowledged yet. True when the purchase counts:
 * it is bought (not pending) and acknowledged.
 */
suspend fun confirmPurchase( client: BillingClient, purchase: Purchase ): Boolean
{
    if( purchase.purchaseState != Purchase.PurchaseState.PURCHASED ) return false

    if( purchase.isAcknowledged ) return true

    val params = AcknowledgePurchaseParams.newBuilder()
        .setPurchaseToken( purchase.purchaseToken )
        .build()

    val result = suspendCancellableCoroutine<BillingResult> { cont ->
        client.acknowledgePurchase( params ) { cont.resume( it ) }
    }

    return result.responseCode == BillingClient.BillingResponseCode.OK
}

/**
 * The user's in-app purchases; a billing error throws MessageException with its message.
 */
suspend fun loadPurchaseHistory( client: BillingClient ): List<Purchase> =
    suspendCancellableCoroutine { cont ->
        val params = QueryPurchasesParams.newBuilder()
            .setProductType( BillingClient.ProductType.INAPP )
            .build()

        client.queryPurchasesAsync( params ) { result, purchases ->
            if( result.responseCode == BillingClient.BillingResponseCode.OK ) cont.resume( purchases )
            else cont.resumeWithException( MessageException( result.debugMessage ) )
        }
    }
