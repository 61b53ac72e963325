/*
 * Lets the user pick an installed app, an exported activity, a shortcut-creating activity or a
 * static shortcut, and returns the choice to the caller as result extras. onCreate sets
 * RESULT_CANCELED, reads the AppType extra, sets up the optional banner ad and the list, then
 * starts loadApps in lifecycleScope. loadApps runs queryInstalledApps on the IO dispatcher while a
 * progress view shows, and on success builds the adapter that the search box then filters. A
 * choice leaves either through the two launchers, which repackage a child activity's result, or
 * through returnShortcutResult; every one of these paths ends in setResult(RESULT_OK) and finish.
 */
package net.raltatia.transparent_widget_launcher.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Xml
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.l4digital.fastscroll.FastScrollRecyclerView
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import net.raltatia.transparent_widget_launcher.MyApplication
import net.raltatia.transparent_widget_launcher.R
import net.raltatia.transparent_widget_launcher.model.App
import org.xmlpull.v1.XmlPullParser
import unnamed.ActionDispatcher
import unnamed.ActivityUtils
import unnamed.AdHandle
import unnamed.AdUtils
import unnamed.AppCallback
import unnamed.AppListAdapter
import unnamed.AppType
import unnamed.BaseActivity
import unnamed.LoadResult
import unnamed.PackageInfoUtils
import unnamed.QueryTextListener
import unnamed.ShortcutResultCallback
import unnamed.ViewUtils

class ActivityApps : BaseActivity() {
    private var searchView: SearchView? = null
    private lateinit var contentProgress: LinearLayout
    private lateinit var appsRecyclerView: FastScrollRecyclerView
    private lateinit var appsAdapter: AppListAdapter

    /**
     * Fixed once in onCreate from the purchase state; while true, adView and adHandle stay null
     * and configuration changes skip all ad work.
     */
    private var adsDisabled: Boolean = false
    private var adView: AdView? = null
    private var adHandle: AdHandle? = null
    /**
     * Becomes true only inside the ads initialization callback, so onConfigurationChanged
     * re-requests the banner only after initialization has finished.
     */
    private var adLoadPending: Boolean = false

    /**
     * Set in onCreate before loadApps starts, so queryInstalledApps always sees an initialized
     * value.
     */
    lateinit var appType: AppType
    /**
     * Holds the latest search text, updated on every change even before the adapter exists.
     */
    @JvmField var currentQuery: String = ""
    @JvmField var pendingQuery: String = ""

    /**
     * Forwards the child's package and activity names, and its title (app_name) as the widget's
     * shortcut_name. If the child omitted them, the extras are put as null.
     */
    @JvmField val appResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any result code other than RESULT_OK is ignored, which leaves this activity open
                // so the user can pick again.
                val data = result.data
                val resultIntent = Intent()
                resultIntent.putExtra(
                    "package_name",
                    data?.getStringExtra("package_name")
                )
                resultIntent.putExtra(
                    "activity_name",
                    data?.getStringExtra("activity_name")
                )
                resultIntent.putExtra("shortcut_name", data?.getStringExtra("app_name"))
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

    /**
     * The activity name is sent as an empty string and a missing icon becomes an empty byte array,
     * so on this path shortcut_icon is never null.
     */
    @JvmField val shortcutResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ShortcutResultCallback { packageName, shortcutName, shortcutResource, shortcutIcon, shortcutIntent ->
                returnShortcutResult(
                    packageName,
                    "",
                    shortcutName,
                    shortcutResource,
                    shortcutIcon ?: ByteArray(0),
                    shortcutIntent
                )
            })

    /**
     * This runs only for configuration changes the activity handles itself; the ad size is
     * recomputed for the new configuration, and if ads have already initialized, the banner is
     * requested again with the new handle.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (!adsDisabled) {
            adHandle = if (adView != null) AdUtils.applyAdSize(adView!!) else null
            if (adLoadPending && adView != null) {
                AdUtils.requestBannerAd(
                    adView!!,
                    "ca-app-pub-0000000000000000/0000000000",
                    adHandle
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Default result, so a back press or an error finish reports RESULT_CANCELED until a
        // launcher callback or returnShortcutResult replaces it.
        setResult(RESULT_CANCELED)
        // API 34 and up uses the typed getter, and older versions use the untyped one with a safe
        // cast; either way, a missing or wrongly typed extra falls back to APP.
        appType =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) intent.getSerializableExtra("app_type", AppType::class.java)
             else intent.getSerializableExtra("app_type") as? AppType)
                ?: AppType.APP
        setTitle(appType.titleRes)
        ViewUtils.applyInsets(findViewById(R.id.rootContent), ViewUtils.KEEP_PADDING)

        adsDisabled = purchaseState().isAdFree()
        if (!adsDisabled) {
            adView = findViewById(R.id.adView)
            // The handle computed here is passed to every banner request until a configuration
            // change replaces it.
            adHandle = if (adView != null) AdUtils.applyAdSize(adView!!) else null
            (application as? MyApplication)?.initializeAds(
                AppCallback {
                    // If the application is not a MyApplication, this callback is never registered
                    // and no banner is requested.
                    adLoadPending = true
                    if (adView != null) {
                        AdUtils.requestBannerAd(
                            adView!!,
                            "ca-app-pub-0000000000000000/0000000000",
                            adHandle
                        )
                    }
                }
            )
        }

        contentProgress = findViewById(R.id.contentProgress)
        appsRecyclerView = findViewById(R.id.rvApps)
        appsRecyclerView.layoutManager = LinearLayoutManager(this)
        appsRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        appsRecyclerView.setHasFixedSize(true)
        // The load is tied to the activity lifecycle; the yield calls in queryInstalledApps give
        // the scan points where cancellation is checked.
        lifecycleScope.launch {
            loadApps()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_apps, menu)
        val searchItem = menu.findItem(R.id.M_FILTER)
        // The search view exists only after the menu is inflated, which may happen after loading
        // begins; setLoading therefore reaches it through a safe call.
        searchView = searchItem.actionView as SearchView
        searchView!!.queryHint = getString(R.string.menu_filter)
        searchView!!.setOnQueryTextListener(
            QueryTextListener { newText ->
                currentQuery = newText
                // The adapter exists only after a successful load.
                if (::appsAdapter.isInitialized) appsAdapter.filter.filter(newText)
                return@QueryTextListener true
            }
        )
        return true
    }

    override fun onDestroy() {
        // The ad view is released before super.onDestroy, and the field is cleared so later
        // callbacks see no view.
        if (adView != null) {
            AdUtils.destroyAdView(adView!!)
        }
        adView = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a result holding all six extras, marks it OK and closes the activity; a null
     * shortcutIcon is stored as a null extra.
     */
    fun returnShortcutResult(
        packageName: String,
        activityName: String,
        shortcutName: String,
        shortcutResource: String,
        shortcutIcon: ByteArray?,
        shortcutIntent: String
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra("package_name", packageName)
        resultIntent.putExtra("activity_name", activityName)
        resultIntent.putExtra("shortcut_name", shortcutName)
        resultIntent.putExtra("shortcut_resource", shortcutResource)
        resultIntent.putExtra("shortcut_icon", shortcutIcon)
        resultIntent.putExtra("shortcut_intent", shortcutIntent)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The progress view and the list are never visible together, and the search view is disabled
     * while loading.
     */
    private fun setLoading(loading: Boolean) {
        searchView?.isEnabled = !loading
        contentProgress.visibility =
            if (loading)
                View.VISIBLE
            else
                View.GONE
        appsRecyclerView.visibility =
            if (!loading)
                View.VISIBLE
            else
                View.GONE
    }

    /**
     * Shows progress, queries on the IO dispatcher, hides progress in finally whatever the
     * outcome, then either reports an error and finishes or installs a new adapter.
     */
    private suspend fun loadApps() {
        setLoading(true)
        val result = try {
            withContext(Dispatchers.IO) {
                queryInstalledApps(this@ActivityApps, appType)
            }
        } catch (e: Exception) {
            // When handleError returns true, the method returns at once; finally has already
            // hidden the progress. Otherwise result becomes null and the list stays without an
            // adapter.
            if (ActivityUtils.handleError(this, e)) {
                return
            }
            null
        } finally {
            setLoading(false)
        }
        if (result != null) {
            // The toast shows the message from getErrorMessage, and finish leaves the result as
            // RESULT_CANCELED.
            if (result.isError) {
                ActivityUtils.showToast(this, result.message, Toast.LENGTH_SHORT)
                finish()
            } else {
                // The adapter exists only after a successful load. Static shortcuts pass an
                // icon, name and intent URI; the other types pass names (ActionDispatcher case 1).
                appsAdapter = AppListAdapter(this, ActionDispatcher(this, 1))
                // Null items become an empty list; apps gets a copy made by toList, while
                // submitList receives the list itself.
                val data = (result.items ?: emptyList<Any?>())
                appsAdapter.apps = data.toList()
                appsAdapter.submitList(data)
                appsRecyclerView.adapter = appsAdapter
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

    @Suppress("DEPRECATION")
    suspend fun queryInstalledApps(context: Context, appType: AppType): LoadResult {
        try {
            val pm = context.packageManager
            val list = ArrayList<App>()
            // Every installed application is loaded with its meta-data and sorted by display name;
            // disabled ones are skipped, and each package's activities are fetched separately.
            if (appType == AppType.ACTIVITY) {
                val applications =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pm.getInstalledApplications(
                            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                        )
                    } else {
                        pm.getInstalledApplications(PackageManager.GET_META_DATA)
                    }
                Collections.sort(applications, ApplicationInfo.DisplayNameComparator(pm))
                for (applicationInfo in applications) {
                    if (!applicationInfo.enabled) {
                        continue
                    }
                    val packageInfo = PackageInfoUtils.getPackageInfo(
                        pm,
                        applicationInfo.packageName,
                        PackageManager.GET_ACTIVITIES
                    )
                    // A package that declares no activities is skipped.
                    val activities = packageInfo.activities ?: continue
                    for (activityInfo in activities) {
                        // Suspends briefly per activity so other coroutines can run and
                        // cancellation is checked during long scans.
                        yield()
                        // Only exported activities are listed, each labelled with its own label
                        // rather than the application's.
                        if (!activityInfo.exported) {
                            continue
                        }

                        val app = App()
                        app.appType = appType
                        app.appName = activityInfo.loadLabel(pm).toString()
                        app.packageName = activityInfo.packageName
                        app.activityName = activityInfo.name
                        list.add(app)
                    }
                }
            } else {
                // APP and STATIC_SHORTCUT resolve MAIN/LAUNCHER activities; any other type, such
                // as SHORTCUT, resolves activities that handle ACTION_CREATE_SHORTCUT in the
                // DEFAULT category.
                val intent: Intent =
                    if (appType == AppType.APP
                        || appType == AppType.STATIC_SHORTCUT) {
                        Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_LAUNCHER)
                        }
                    } else {
                        Intent(
                            Intent.ACTION_CREATE_SHORTCUT
                        ).apply {
                            addCategory(Intent.CATEGORY_DEFAULT)
                        }
                    }

                val resolveInfos =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pm.queryIntentActivities(
                            intent,
                            PackageManager.ResolveInfoFlags.of(0)
                        )
                    } else {
                        pm.queryIntentActivities(intent, 0)
                    }
                Collections.sort(resolveInfos, ResolveInfo.DisplayNameComparator(pm))
                // APP and SHORTCUT produce exactly one entry per resolved activity, keeping the
                // sorted order.
                if (appType == AppType.APP || appType == AppType.SHORTCUT) {
                    for (resolveInfo in resolveInfos) {
                        yield()
                        val app = App()
                        app.appType = appType
                        app.appName = resolveInfo.loadLabel(pm).toString()
                        app.packageName = resolveInfo.activityInfo.applicationInfo.packageName
                        app.activityName = resolveInfo.activityInfo.name
                        list.add(app)
                    }
                } else {
                    // Static shortcuts are read from each launcher activity's "android.app.shortcuts" XML.
                    for (resolveInfo in resolveInfos) {
                        yield()
                        val activityInfo = resolveInfo.activityInfo
                        val componentName = ComponentName(
                            activityInfo.applicationInfo.packageName,
                            activityInfo.name
                        )
                        val metaData = PackageInfoUtils.getActivityInfo(
                            pm,
                            componentName,
                            PackageManager.GET_META_DATA
                        ).metaData
                        // The meta-data entry holds the id of the shortcuts XML resource; a
                        // missing bundle, a missing key or 0 all mean the activity publishes none.
                        val shortcutsResId = metaData?.getInt("android.app.shortcuts", 0) ?: 0
                        if (shortcutsResId == 0) {
                            continue
                        }
                        // The shortcuts resource is resolved in the publishing app's resources,
                        // which is also where shortcutShortLabel ids are looked up below.
                        val resources = pm.getResourcesForActivity(componentName)
                        // use closes the parser even if parsing throws; any such exception reaches
                        // the outer catch and fails the whole load.
                        resources.getXml(shortcutsResId).use { parser ->
                            val attrs = Xml.asAttributeSet(parser)
                            // Per-shortcut state, filled by the start tags and cleared after each
                            // closing shortcut tag so that values never leak into the next
                            // shortcut.
                            var iconResId = 0
                            var labelResId = 0
                            var shortcutIntent: Intent? = null
                            while (true) {
                                val eventType = parser.next()
                                if (eventType == XmlPullParser.END_DOCUMENT
                                    || (eventType == XmlPullParser.END_TAG && parser.depth <= 0)) {
                                    break
                                }
                                val depth = parser.depth
                                val name = parser.name
                                // Depths count from the root, so in
                                // <shortcuts><shortcut><intent/></shortcut></shortcuts> the
                                // shortcuts tag is depth 1, shortcut is 2 and intent is 3; an
                                // entry is emitted only at a closing depth-2 shortcut tag that has
                                // a captured intent.
                                if (eventType == XmlPullParser.END_TAG && depth == 2 && "shortcut" == name) {
                                    val targetIntent = shortcutIntent
                                    if (targetIntent != null) {
                                        yield()
                                        val component = targetIntent.component
                                        val app = App()
                                        app.appType = appType
                                        // An intent without an explicit package or component falls
                                        // back to the launcher activity that published the
                                        // shortcuts file.
                                        app.packageName = targetIntent.`package` ?: componentName.packageName
                                        app.activityName = component?.className ?: componentName.className
                                        // The full intent is stored as a URI string so that it can
                                        // later be passed as the shortcut_intent extra.
                                        app.shortcutIntent = targetIntent.toUri(0)
                                        app.iconResId = iconResId
                                        try {
                                            // The target activity is looked up to check it is
                                            // exported; if it is not, or the lookup throws, only
                                            // this shortcut is skipped and the scan goes on.
                                            val targetInfo = PackageInfoUtils.getActivityInfo(
                                                pm,
                                                ComponentName(app.packageName, app.activityName),
                                                PackageManager.GET_META_DATA
                                            )
                                            if (targetInfo.exported) {
                                                // The short label is read from the publisher's
                                                // resources; if it has no label id or the lookup
                                                // throws, the target activity's own label is used
                                                // instead.
                                                if (labelResId > 0) {
                                                    app.appName = try {
                                                        resources.getString(labelResId)
                                                    } catch (_: Exception) {
                                                        targetInfo.loadLabel(pm).toString()
                                                    }
                                                } else {
                                                    app.appName = targetInfo.loadLabel(pm).toString()
                                                }
                                                list.add(app)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // Reset runs whether or not an entry was added, so a shortcut
                                    // without a usable intent cannot inherit the next one's
                                    // values.
                                    labelResId = 0
                                    iconResId = 0
                                    shortcutIntent = null
                                } else if (eventType == XmlPullParser.START_TAG
                                    && !(depth == 1 && "shortcuts" == name)) {
                                    if (depth == 2 && "shortcut" == name) {
                                        // Attributes are read from the Android namespace; 0 means
                                        // the attribute is absent or is not a resource reference.
                                        iconResId = attrs.getAttributeResourceValue(
                                            "http://schemas.android.com/apk/res/android",
                                            "icon",
                                            0
                                        )
                                        labelResId = attrs.getAttributeResourceValue(
                                            "http://schemas.android.com/apk/res/android",
                                            "shortcutShortLabel",
                                            0
                                        )
                                    } else if (depth == 3 && "intent" == name) {
                                        // parseIntent reads the whole intent element; if a
                                        // shortcut holds several intents, the last one with an
                                        // action wins.
                                        val parsedIntent = Intent.parseIntent(resources, parser, attrs)
                                        shortcutIntent = parsedIntent
                                        val action = parsedIntent.action
                                        // An intent with a missing or blank action is dropped, so
                                        // its shortcut produces no entry unless a later intent
                                        // supplies one.
                                        if (action == null || action.isBlank()) {
                                            shortcutIntent = null
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Success returns the list, which may be empty, with the error flag false and an empty
            // message.
            return LoadResult(list, false, "")
        } catch (e: Exception) {
            // Failures anywhere in the scan, including in the PackageManager queries, come back as
            // a null list with the error flag set and a message.
            return LoadResult(
                null,
                true,
                ActivityUtils.getErrorMessage(e)
            )
        }
    }

