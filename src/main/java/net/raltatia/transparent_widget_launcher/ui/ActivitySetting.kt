/*
 * Hosts the app's settings screen with a toolbar menu for the about and developer dialogs, a
 * follow link and the privacy policy. Back presses, including the toolbar home button, go through
 * a BackPressCallback registered in onCreate. SettingFragment loads the preference XML, attaches
 * SettingActionListener handlers, writes a summary of the default widget settings from shared
 * preferences, and starts settingRefresh in the lifecycle scope. Each onResume decides whether the
 * advertising category is visible from the ads-removed flag and the consent status.
 * requestConsentInfo shows a progress dialog, runs LoadTask on the IO dispatcher, and shows a
 * toast with the message of a successful result.
 */
package net.raltatia.transparent_widget_launcher.ui

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.raltatia.transparent_widget_launcher.R
import unnamed.AboutDialogFragment
import unnamed.ActionDispatcher
import androidx.activity.enableEdgeToEdge
import unnamed.BackPressCallback
import unnamed.BaseActivity
import unnamed.BasePreferenceFragment
import unnamed.ConsentManager
import unnamed.DeveloperDialogFragment
import unnamed.ProgressDialogFragment
import unnamed.SettingActionListener
import unnamed.ViewUtils
import unnamed.openUrl
import unnamed.showError
import unnamed.showToast

class ActivitySetting : BaseActivity()
{
    companion object
    {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate( savedInstanceState: Bundle? )
    {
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

        // Back navigation.
        onBackPressedDispatcher.addCallback(
            BackPressCallback( ActionDispatcher( this@ActivitySetting, 3 ), null )
        )

        if( savedInstanceState == null )
        {
            supportFragmentManager.beginTransaction()
                .replace( R.id.fragment_container, SettingFragment() )
                .commit()
        }
    }

    override fun onCreateOptionsMenu( menu: Menu ): Boolean
    {
        menuInflater.inflate( R.menu.menu_setting, menu )

        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected( item: MenuItem ): Boolean
    {
        when( item.itemId )
        {
            R.id.M_ABOUT ->
            {
                // Show about dialog.
                val manager = supportFragmentManager
                val dialog = AboutDialogFragment()

                // Dialogs are shown only before the state is saved, because a commit after that
                // throws; each dialog type uses its own tag so an old copy is dismissed before the
                // new one opens.
                if( !manager.isStateSaved )
                {
                    ( manager.findFragmentByTag( "DIALOG_ABOUT" ) as? DialogFragment )?.dismiss()

                    // Failures of pending transactions are ignored.
                    try { manager.executePendingTransactions() }
                    catch( e: Throwable ) {}

                    dialog.show( manager, "DIALOG_ABOUT" )

                    try { manager.executePendingTransactions() }
                    catch( e: Throwable ) {}
                }
            }

            R.id.M_DEVELOPER ->
            {
                // Show developer dialog.
                val manager = supportFragmentManager
                val dialog = DeveloperDialogFragment()

                if( !manager.isStateSaved )
                {
                    ( manager.findFragmentByTag( "DIALOG_DEVELOPER" ) as? DialogFragment )?.dismiss()

                    try { manager.executePendingTransactions() }
                    catch( e: Throwable ) {}

                    dialog.show( manager, "DIALOG_DEVELOPER" )

                    try { manager.executePendingTransactions() }
                    catch( e: Throwable ) {}
                }
            }

            android.R.id.home -> onBackPressedDispatcher.onBackPressed()

            R.id.M_FOLLOW ->
            {
                try {
                    // The profile URL is formatted from a string resource template with the handle
                    // as its argument.
                    val uri = getString(
                        R.string.url_x_profile,
                        "example_user"
                    )
                        .toUri()

                    // The catch covers the case of no app handling ACTION_VIEW for this URI, shown
                    // to the user instead of crashing.
                    startActivity(
                        Intent( Intent.ACTION_VIEW, uri )
                    )
                }
                catch( e: Exception ) {
                    showError( e )
                }
            }

            R.id.M_PRIVACY ->
            {
                getString( R.string.url_privacy_policy )
                    .also{
                        // openUrl receives the privacy policy URL read from resources.
                        openUrl( it )
                    }
            }

            else -> return super.onOptionsItemSelected( item )
        }

        return true
    }


    class SettingFragment : BasePreferenceFragment()
    {
        lateinit var mDefaultSetting: Preference

        val settingListener = SettingActionListener( this, 3 )

        /**
         * Re-evaluated on each resume, so returning from the purchase screen after removing ads
         * hides the advertising category.
         */
        override fun onResume()
        {
            super.onResume()

            // Apply advertising setting.
            val adCate = findPreference<PreferenceCategory>( "cate_ad" )
                ?: return

            val privacySettingsPref = findPreference<Preference>( "privacy_settings" )
                ?: return

            // With ads removed the category is hidden without consulting the consent manager.
            if( appPrefs().isAdsRemoved() )
            {
                adCate.isVisible = false
            }
            else
            {
                val consentInfo = ConsentManager.getInstance( requireContext() )

                // Only a status equal to 3 shows the category and attaches the privacy-settings
                // listener; any other status hides it.
                if( consentInfo.consentInformation.consentStatus == 3 )
                {
                    adCate.isVisible = true

                    // Reassigned on every resume, replacing the listener set on an earlier resume.
                    privacySettingsPref.onPreferenceClickListener =
                        SettingActionListener( consentInfo, this )
                }
                else
                {
                    adCate.isVisible = false
                }
            }
        }


        override fun onCreatePreferences( savedInstanceState: Bundle?, rootKey: String? )
        {
            setPreferencesFromResource( R.xml.pref_setting, rootKey )

            // The purchase entry is optional thanks to ?., while default_setting and setting_all
            // must exist or !! throws.
            findPreference<Preference>( "purchase" )?.onPreferenceClickListener = SettingActionListener( this, 0 )

            mDefaultSetting = findPreference<Preference>( "default_setting" )!!
            mDefaultSetting.onPreferenceClickListener = SettingActionListener( this, 1 )

            // Shows the stored values at once; the summary changes later only if
            // updateDefaultSettingSummary is called again.
            updateDefaultSettingSummary()

            findPreference<Preference>( "setting_all" )!!.onPreferenceClickListener = SettingActionListener( this, 2 )

            // Started after the fragment transaction that creates this screen, so that the progress
            // dialog is shown before the request can end and dismiss it.
            lifecycleScope.launch( Dispatchers.Main, block = settingRefresh() )
        }

        fun updateDefaultSettingSummary()
        {
            // Defaults are alpha 100, show_title true, double_tap false; with alpha stored as 80
            // and the other two left at their defaults, the result is the alpha label, "80%", a
            // newline and the show-title label.
            val summary = StringBuilder().run {

                append( getString( R.string.str_alpha ) )
                append( " " )
                append( appPrefs().sharedPreferences.getInt( "alpha", 100 ) )
                append( "%" )

                if( appPrefs().sharedPreferences.getBoolean( "show_title", true ) )
                {
                    append( "\n" )
                    append( getString( R.string.str_show_title ) )
                }

                if( appPrefs().sharedPreferences.getBoolean( "double_tap", false ) )
                {
                    append( "\n" )
                    append( getString( R.string.str_double_tap ) )
                }

                toString()
            }

            mDefaultSetting.summary = summary
        }

        suspend fun requestConsentInfo()
        {
            val manager = parentFragmentManager

            // Same show pattern as the purchase screen but under its own tag, so it does not
            // dismiss that dialog.
            val progressDialog = ProgressDialogFragment()
            progressDialog.arguments = Bundle().apply {
                putString( "message", "Waiting..." )
                putBoolean( "cancelable", false )
            }

            if( !manager.isStateSaved )
            {
                ( manager.findFragmentByTag( "DIALOG_PROGRESS_WAIT" ) as? DialogFragment )?.dismiss()

                // Failures of pending transactions are ignored.
                try { manager.executePendingTransactions() }
                catch( e: Throwable ) {}

                progressDialog.show( manager, "DIALOG_PROGRESS_WAIT" )

                try { manager.executePendingTransactions() }
                catch( e: Throwable ) {}
            }

            // loadResult is null when LoadTask throws; the error is shown and no toast follows.
            val loadResult = try {
                withContext( Dispatchers.IO, LoadTask( this ) )
            }
            catch( e: Exception )
            {
                requireContext().showError( e )
                null
            }
            finally
            {
                ( manager.findFragmentByTag( "DIALOG_PROGRESS_WAIT" ) as? DialogFragment )?.dismiss()

                // The finally block removes the non-cancelable dialog whether the task succeeded
                // or failed.
                try { manager.executePendingTransactions() }
                catch( e: Throwable ) {}
            }

            if( loadResult != null )
            {
                // A short toast shows the message carried by the successful result.
                requireContext().showToast(
                    loadResult.message,
                    Toast.LENGTH_SHORT
                )
            }
        }
    }
}
