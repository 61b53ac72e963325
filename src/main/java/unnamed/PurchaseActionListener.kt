/*
 * One object acts as both a preference click listener and the billing flow's purchases listener,
 * chosen by kind. Clicks start the remove-ads billing flow or launch coroutines in the fragment's
 * lifecycleScope, which ends with the fragment's lifecycle. The fragment supplies the product
 * list, the billing client and the blocks that load history, restore and confirm.
 */
package unnamed

import android.text.format.DateFormat
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.raltatia.transparent_widget_launcher.R
import net.raltatia.transparent_widget_launcher.ui.ActivityPurchase
import net.raltatia.transparent_widget_launcher.ui.purchaseConfirmation
import net.raltatia.transparent_widget_launcher.ui.purchaseHistoryLoader
import net.raltatia.transparent_widget_launcher.ui.purchaseRefresh

/**
 * The purchase screen's actions, by kind: 0 buys remove-ads, 1 shows the purchase history,
 * 2 restores purchases, 3 takes the purchases the billing flow reports.
 */
class PurchaseActionListener( private val fragment: ActivityPurchase.PurchaseFragment, private val kind: Int )
    : Preference.OnPreferenceClickListener, PurchasesUpdatedListener
{
    override fun onPreferenceClick( preference: Preference ): Boolean
    {
        // Kind 3, like any unknown kind, is no click action: false leaves the click unhandled.
        when( kind )
        {
            0 -> launchPurchase()
            1 -> fragment.lifecycleScope.launch { showPurchaseHistory() }
            2 -> fragment.lifecycleScope.launch( block = fragment.purchaseRefresh() )
            else -> return false
        }

        return true
    }


    override fun onPurchasesUpdated( billingResult: BillingResult, purchases: List<Purchase>? )
    {
        // A failed or cancelled flow is dropped silently, and with OK a null list counts as empty.
        if( billingResult.responseCode != BillingClient.BillingResponseCode.OK ) return

        for( p in purchases.orEmpty() )
        {
            // Each purchase is confirmed in its own coroutine, so one confirmation does not wait
            // for another.
            fragment.lifecycleScope.launch( block = fragment.purchaseConfirmation( p ) )
        }
    }


    private fun launchPurchase()
    {
        val context = fragment.requireContext()

        // A null product list and a list without the remove-ads id both end at the no-product
        // toast.
        val product = fragment.products?.firstOrNull {
            it.productId == "transparent_widget_launcher.remove_ads"
        }

        if( product == null )
        {
            context.showToast( context.getString( R.string.msg_no_product ), Toast.LENGTH_LONG )
            return
        }

        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList( listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails( product ).build() ) )
            .build()

        // The outcome of a started flow arrives in onPurchasesUpdated; here only a failed start.
        val result = fragment.mBillingClient.launchBillingFlow( fragment.requireActivity(), params )
        if( result.responseCode != BillingClient.BillingResponseCode.OK )
        {
            context.showToast( result.debugMessage, Toast.LENGTH_LONG )
        }
    }


    private suspend fun showPurchaseHistory()
    {
        val context = fragment.requireContext()

        @Suppress( "UNCHECKED_CAST" )
        val purchases = try {
            // The loader runs on the IO dispatcher, and its result is cast to a list of purchases.
            withContext( Dispatchers.IO, fragment.purchaseHistoryLoader() ) as List<Purchase>
        }
        catch( e: CancellationException )
        {
            // Cancellation is rethrown rather than shown, so leaving the screen ends the coroutine
            // quietly.
            throw e
        }
        catch( e: Exception )
        {
            context.showError( e )
            return
        }

        // Each purchase gives one line, its product ids joined by ", " and its date in brackets. A
        // purchase of products x and y reads "x, y" followed by its short-format date.
        val message = if( purchases.isEmpty() ) context.getString( R.string.msg_restore_purchase_no )
        else purchases.joinToString( "\n" ) {
            "${ it.products.joinToString() } (${ DateFormat.getDateFormat( context ).format( it.purchaseTime ) })"
        }

        // The OK button has no listener, so it only closes the dialog.
        MaterialAlertDialogBuilder( context )
            .setTitle( R.string.pref_purchase_history )
            .setMessage( message )
            .setPositiveButton( android.R.string.ok, null )
            .show()
    }
}
