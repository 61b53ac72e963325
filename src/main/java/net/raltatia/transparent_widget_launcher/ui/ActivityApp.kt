/*
 * Runs a picker screen that lists entries of the kind chosen by the "app_type" extra, loading them
 * on the IO dispatcher while a progress panel hides the list. The activity result starts as
 * RESULT_CANCELED with an empty intent. It becomes RESULT_OK only when returnShortcut, reached
 * through the result launcher's callback, fills that intent and finishes. A search view passes
 * typed text to the adapter's filter. Unless settings mark the app ad-free, a banner ad is created
 * after SDK initialization, rebuilt on configuration changes, and sent a posted runnable at pause,
 * resume and destroy.
 */
package net.raltatia.transparent_widget_launcher.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.l4digital.fastscroll.FastScrollRecyclerView

import unnamed.AdSizeHelper
import unnamed.ViewUtils
import unnamed.ModifyItemListener
import unnamed.AdViewRunnable
import unnamed.AppAdapter
import unnamed.BaseActivity
import unnamed.QueryTextListener
import unnamed.showError
import unnamed.AppType
import unnamed.LoadResult
import unnamed.ShortcutResultCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

import net.raltatia.transparent_widget_launcher.R
import net.raltatia.transparent_widget_launcher.model.App
import net.raltatia.transparent_widget_launcher.model.DataApp

class ActivityApp : BaseActivity(){

	/**
	 * Created once in onCreate; returnShortcut adds extras to this same instance before sending it
	 * back.
	 */
	private lateinit var mReturnIntent: Intent
	/**
	 * Values other than 1 and 2 are loaded as type 0, and values outside 0..2 leave the title
	 * unset.
	 */
	private var appType: Int = DEFAULT_APP_TYPE
	private var searchView: SearchView? = null
	private lateinit var mLlProgress: LinearLayout
	private lateinit var mRvMain: FastScrollRecyclerView
	/**
	 * Its callback forwards results to returnShortcut; onDestroy unregisters it.
	 */
	var resultLauncher: ActivityResultLauncher<Intent>? = null
	private lateinit var mAdapter: AppAdapter
	private var isAdFree = false
	private var adContainer: FrameLayout? = null
	/**
	 * Replaced by each loadAd call and null while ad-free, so the lifecycle posts below then do
	 * nothing.
	 */
	var adView: AdView? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_app)
		setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
		ViewUtils.applyInsets(findViewById(R.id.root_content), 15)

		// Ads are shown only when the app is not ad-free
		isAdFree = getSettings().isAdFree()

		if(!isAdFree) {
			// Prepare for loading banner ad
			adContainer = findViewById(R.id.fl_ad)
			// A failed SDK initialization is swallowed, and the banner load on the main thread
			// still runs.
			lifecycleScope.launch(Dispatchers.IO) {
				// Initialize Mobile Ads SDK
				try {
					MobileAds.initialize(this@ActivityApp) { }
				} catch (ignored: Exception) { }
				// Start loading banner ad
				withContext(Dispatchers.Main) { loadAd() }
			}
		}

		// Initialize state
		this.mReturnIntent = Intent()
		// Set before anything else, so leaving without a selection reports a cancel.
		this.setResult(RESULT_CANCELED, mReturnIntent)
		// A missing extras bundle or key falls back to DEFAULT_APP_TYPE.
		this.appType = this.intent.extras?.getInt("app_type", DEFAULT_APP_TYPE) ?: DEFAULT_APP_TYPE

		// Set activity title
		when (appType) {
			0 -> setTitle(R.string.str_app)
			1 -> setTitle(R.string.str_shortcut)
			2 -> setTitle(R.string.str_app_shortcut)
		}

		// Prepare to get results from other activities
		this.resultLauncher = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult(), ShortcutResultCallback(this::returnShortcut))

		// View references
		this.mLlProgress = this.findViewById(R.id.ll_progress)
		this.mRvMain = this.findViewById(R.id.rv_main)

		/* RecyclerView setup */
		this.mRvMain.apply {
			setHasFixedSize(true)
			itemAnimator = DefaultItemAnimator()
			layoutManager = LinearLayoutManager(this@ActivityApp)
		}

		// Load apps data
		this.lifecycleScope.launch{ loadApps(this@ActivityApp) }
	}

	private fun loadAd() {
		// The background initialization can finish after the activity ends; no AdView is built
		// then.
		if(this.isFinishing || this.isDestroyed) return
		try {
			adView = AdView(this)
			adView?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
			adView?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
			// Clearing the container first keeps only the newest banner attached.
			adContainer?.removeAllViews()
			adContainer?.addView(adView)
			// The size is derived from the current activity, which is why a configuration change
			// reloads the ad.
			val adSize = AdSizeHelper.getAdSize(this)
			adView?.setAdSize(adSize)
			adView?.loadAd(AdRequest.Builder().build())
		} catch (ignored: Exception){ }
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_app, menu)
		val itemSearch: MenuItem = menu.findItem(R.id.M_FILTER)
		this.searchView = itemSearch.actionView as SearchView
		searchView?.queryHint = getString(R.string.menu_filter)
		// Before loading finishes the adapter is null, so typed queries are ignored until the list
		// appears.
		searchView?.setOnQueryTextListener(QueryTextListener { (mRvMain.adapter as? AppAdapter)?.filter?.filter(it); true })
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's up arrow goes through the same dispatcher as the system back action.
		if (item.itemId == android.R.id.home) {
			this.onBackPressedDispatcher.onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPause(){
		// Posted before super.onPause, so it runs on the view's queue after this call returns.
		adView?.post(AdViewRunnable(this, 2))
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
			// Zero animation ids turn off the opening transition; older versions use the
			// pending-transition call instead.
			this.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
		else this.overridePendingTransition(0, 0)
		adView?.post(AdViewRunnable(this, 1))
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		if(!isAdFree) loadAd()
	}

	override fun onDestroy() {
		try {
			// A failure while unregistering is ignored so teardown continues.
			resultLauncher?.unregister()
		} catch (ignored: Exception){ }
		adView?.post(AdViewRunnable(this, 0))
		super.onDestroy()
	}

	private fun setLoading(isLoading: Boolean){
		// The progress panel and the list are always shown one at a time.
		this.searchView?.isEnabled = !isLoading
		this.mLlProgress.visibility = if(isLoading) View.VISIBLE else View.GONE
		this.mRvMain.visibility = if(isLoading) View.GONE else View.VISIBLE
	}

	/**
	 * Null arguments are stored as-is under their keys; the call ends the picker with RESULT_OK.
	 */
	fun returnShortcut(packageName: String?, shortcutName: String?, shortcutResource: String?, shortcutIcon: ByteArray?, shortcutIntent: String?){
		mReturnIntent.putExtra("package_name", packageName)
		mReturnIntent.putExtra("shortcut_name", shortcutName)
		mReturnIntent.putExtra("shortcut_resource", shortcutResource)
		mReturnIntent.putExtra("shortcut_icon", shortcutIcon)
		mReturnIntent.putExtra("shortcut_intent", shortcutIntent)
		this.setResult(RESULT_OK, mReturnIntent)
		this.finish()
	}

	companion object {
		const val DEFAULT_APP_TYPE = 0

		// Show installed applications in a recycler view
		private suspend fun loadApps(activity: ActivityApp) {
			activity.setLoading(true)
			val loadResult = try {
				withContext(Dispatchers.IO) {
					loadAppsData(activity)
				}
			}catch (e: Exception){
				// On cancellation the views are left untouched and loading stays visible.
				if(e is CancellationException) return
				e.printStackTrace()
				val context = activity.applicationContext
				// The error is shown through the application context on the main looper; the null
				// result then stops after hiding the progress panel.
				Handler(Looper.getMainLooper()).post { context.showError(e) }
				null
			}
			activity.setLoading(false)
			if(loadResult == null) return

			// An error result shows its message when it is not blank and closes the picker.
			if(loadResult.isError){
				val message = loadResult.message
				if(message != null && !message.isBlank()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
				activity.finish()
				return
			}

			// Show the loaded apps
			activity.mAdapter = AppAdapter(activity).apply {
				// A null data list becomes an empty one, so the adapter always has a list to
				// submit.
				this.data = loadResult.data as MutableList<DataApp>? ?: mutableListOf()
				submitList(this.data)
				this.onModifyItemListener = ModifyItemListener(activity)
			}
			activity.mRvMain.adapter = activity.mAdapter
		}

		// The listing of ActivityApps for app_type 0 (apps), 1 (shortcuts) or 2 (app shortcuts),
		// other values list apps; each entry becomes a DataApp of that type.
		private suspend fun loadAppsData(activity: ActivityApp): LoadResult {
			// The type indexes the list on the next line; for example appType 2 selects
			// STATIC_SHORTCUT, and appType 5 falls back to 0 and selects APP.
			val type = if (activity.appType == 1 || activity.appType == 2) activity.appType else DEFAULT_APP_TYPE
			val result = queryInstalledApps(activity, listOf(AppType.APP, AppType.SHORTCUT, AppType.STATIC_SHORTCUT)[type])
			if (result.isError) return result
			// Null data yields an empty list; each entry must be an App and is copied into a
			// DataApp tagged with the chosen type, and the query's message is kept.
			val data = result.data.orEmpty().map {
				val item = it as App
				DataApp(type, item.packageName, item.activityName, item.appName, item.shortcutIntent, item.iconResId)
			}
			return LoadResult(data.toMutableList(), false, result.message)
		}

	}

}
