/*
 * Hosts the screen for buying and restoring the in-app product that removes ads. The activity sets
 * up an edge-to-edge toolbar layout and, on first creation only, puts a PurchaseFragment into its
 * container. The fragment builds a BillingClient in onCreatePreferences, starts its connection
 * there and ends it in onDestroy, so billing lives exactly as long as the fragment. Product
 * details held in products, and the ads-removed flag in app preferences, feed updateRemoveAdsPref,
 * which rebuilds the remove-ads entry. restorePurchases shows a blocking progress dialog, loads
 * purchases off the main thread, passes each confirmed one to applyPurchase and ends with a result
 * dialog.
 */
package net.raltatia.transparent_widget_launcher.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.preference.Preference
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.raltatia.transparent_widget_launcher.R
import unnamed.BaseActivity
import unnamed.BasePreferenceFragment
import unnamed.ProgressDialogFragment
import unnamed.PurchaseActionListener
import unnamed.ViewUtils
import unnamed.showError

class ActivityPurchase : BaseActivity()
{
    companion object
    {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate( savedInstanceState: Bundle? )
    {
        // Called before the content view is set so the window draws behind the system bars; the
        // padding applied below keeps the views clear of them.
        enableEdgeToEdge()

        super.onCreate( savedInstanceState )
        setContentView( R.layout.activity_setting )

        val toolbar = findViewById<Toolbar>( R.id.toolbar )
        setSupportActionBar( toolbar )

        // Apply padding for system bar.
        val rootView = findViewById<View>( R.id.root_content )
        ViewUtils.applySystemBarPadding( rootView, 26 )

        val nestedScrollView = findViewById<View>( R.id.nested_scroll )
        ViewUtils.applySystemBarPadding( nestedScrollView, 23 )

        // After recreation the fragment manager restores the existing fragment itself, so
        // replacing again here would build a second copy.
        if( savedInstanceState == null )
        {
            supportFragmentManager.beginTransaction()
                .replace( R.id.fragment_container, PurchaseFragment() )
                .commit()
        }
    }

    override fun onOptionsItemSelected( item: MenuItem ): Boolean
    {
        when( item.itemId )
        {
            // The toolbar up arrow is sent through the back dispatcher, so it takes the same path
            // as a system back press.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> return super.onOptionsItemSelected( item )
        }

        return true
    }


    class PurchaseFragment : BasePreferenceFragment()
    {
        /**
         * Both lateinit fields are assigned in onCreatePreferences; reading them before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mRemoveAds: Preference

        lateinit var mBillingClient: BillingClient

        /**
         * While this is null or lacks the remove-ads id, updateRemoveAdsPref keeps the resource
         * title and summary.
         */
        var products: List<ProductDetails>? = null

        /**
         * One INAPP product whose id matches the id checked in updateRemoveAdsPref and
         * applyPurchase.
         */
        val productList = listOf( QueryProductDetailsParams.Product.newBuilder().setProductId( "transparent_widget_launcher.remove_ads" ).setProductType( BillingClient.ProductType.INAPP ).build() )


        override fun onCreatePreferences( savedInstanceState: Bundle?, rootKey: String? )
        {
            setPreferencesFromResource( R.xml.pref_purchase, rootKey )

            // The preference XML must contain this key, or the !! throws while the screen is
            // created.
            mRemoveAds = findPreference<Preference>( "remove_ads" )!!
            mRemoveAds.onPreferenceClickListener = PurchaseActionListener( this, 0 )

            // In a new fragment products is still null here, so the default texts are shown until
            // details arrive.
            updateRemoveAdsPref()

            findPreference<Preference>( "purchase_history" )!!.onPreferenceClickListener = PurchaseActionListener( this, 1 )

            findPreference<Preference>( "restore_purchase" )!!.onPreferenceClickListener = PurchaseActionListener( this, 2 )

            val context = requireContext()

            val builder = BillingClient.newBuilder( context )
            builder.setListener( PurchaseActionListener( this, 3 ) )
            // The Billing library's builder requires pending purchases to be enabled; here they
            // are enabled for one-time products.
            builder.enablePendingPurchases( PendingPurchasesParams.newBuilder().enableOneTimeProducts().build() )
            mBillingClient = builder.build()

            // The connection is asynchronous; its outcome is reported to PurchaseStateListener,
            // not returned here.
            mBillingClient.startConnection( PurchaseStateListener( this ) )
        }


        override fun onDestroy()
        {
            mBillingClient.endConnection()
            super.onDestroy()
        }


        fun updateRemoveAdsPref()
        {
            // Null when products is null or holds no entry with the remove-ads id.
            val product = products?.firstOrNull {
                it.productId == "transparent_widget_launcher.remove_ads"
            }

            var title = getString( R.string.pref_remove_ads )
            var summary = getString( R.string.pref_remove_ads_summary )

            var icon: Drawable? = null

            if( product != null )
            {
                // For a product titled "Remove ads" priced "$1.99", the title becomes "Remove ads
                // $1.99".
                title = "${ product.title } ${ product.oneTimePurchaseOfferDetails?.formattedPrice }"
                summary = product.description
                // The entry is enabled only once details are found and is never disabled in this
                // method.
                mRemoveAds.isEnabled = true
            }

            // The purchased mark depends only on the stored flag, so it appears even when no
            // product details were loaded.
            if( appPrefs().isAdsRemoved() )
            {
                icon = requireContext().getDrawable( R.drawable.ic_stat_ok )

                // Append purchased text.
                title += " ${ getString( R.string.pref_purchased ) }"
            }

            // Space for an icon is reserved only when the check icon is shown, so the text is not
            // indented otherwise.
            mRemoveAds.isIconSpaceReserved = icon != null

            mRemoveAds.icon = icon

            // The title is set only when it changed; TextUtils.equals also handles a null current
            // title.
            if( !TextUtils.equals( title, mRemoveAds.title ) )
            {
                mRemoveAds.title = title
            }

            mRemoveAds.summary = summary
        }


        suspend fun restorePurchases()
        {
            val manager = parentFragmentManager

            val message = getString( R.string.msg_please_wait )
            val progressDialog = ProgressDialogFragment()
            progressDialog.arguments = Bundle().apply {
                putString( "message", message )
                putBoolean( "cancelable", false )
            }

            // After the state is saved, showing a dialog would commit a transaction and throw, so
            // the dialog is skipped then.
            if( !manager.isStateSaved )
            {
                ( manager.findFragmentByTag( "DIALOG_PROGRESS" ) as? DialogFragment )?.dismiss()

                // Failures of pending transactions are ignored.
                try { manager.executePendingTransactions() }
                catch( e: Throwable ) {}

                // Any earlier dialog with this tag was dismissed first, so at most one progress
                // dialog is open.
                progressDialog.show( manager, "DIALOG_PROGRESS" )

                try { manager.executePendingTransactions() }
                catch( e: Throwable ) {}
            }

            var foundPurchase = false

            try {
                // Both loaders run on the IO dispatcher; withContext returns to the caller's
                // context, so applyPurchase and the preference update run back on the calling
                // thread.
                val purchases = withContext( Dispatchers.IO, purchaseHistoryLoader() ) as List<Purchase>

                for( p in purchases )
                {
                    val check = withContext( Dispatchers.IO, productDetailsLoader( p ) )

                    if( check )
                    {
                        applyPurchase( p )
                        foundPurchase = true
                    }
                }
            }
            catch( e: Exception )
            {
                // An exception ends the loop, so later purchases are not checked; the result
                // dialog still follows, reporting success only if something was applied before the
                // failure.
                requireContext().showError( e )
            }
            finally
            {
                ( manager.findFragmentByTag( "DIALOG_PROGRESS" ) as? DialogFragment )?.dismiss()

                // Runs on success and on failure, so the non-cancelable progress dialog is always
                // removed.
                try { manager.executePendingTransactions() }
                catch( e: Throwable ) {}
            }

            MaterialAlertDialogBuilder( requireContext() ).apply {
                setTitle( R.string.pref_restore_purchase )
                setMessage( if( foundPurchase ) R.string.msg_restore_purchase
                else R.string.msg_restore_purchase_no )

                setPositiveButton( android.R.string.ok, null )
                create().show()
            }
        }


        fun applyPurchase( p: Purchase )
        {
            // A purchase may list several product ids; only the remove-ads id sets the flag, and a
            // repeat just sets it again.
            for( prodId in p.products )
            {
                if( prodId == "transparent_widget_launcher.remove_ads" )
                {
                    appPrefs().setAdsRemoved( true )
                    updateRemoveAdsPref()
                }
            }
        }
    }
}
