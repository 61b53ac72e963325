/*
 * Drives the older ActivityApp picker against packages faked in Robolectric's
 * ShadowPackageManager. Each test installs packages with install(), gives their activities intent
 * filters with filter(), and starts the picker with an app_type. It waits for the RecyclerView
 * rows through the Waits helpers, taps a row by its label and checks the result the picker sets
 * before finishing. The shortcut case also plays the part of the shortcut maker, by feeding a
 * result back into the picker. Packages must be installed before filters are added, because the
 * filter is attached to an existing activity component.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.raltatia.transparent_widget_launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** The older picker, started with app_type 0 (apps), 1 (shortcuts) and 2 (app shortcuts). */
@RunWith(RobolectricTestRunner.class)
public class ActivityAppTest {
    /**
     * All package setup and resource lookups go through the one Robolectric application that backs
     * the shadow package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appsListFilterAndTapReturnsTheApp() {
        install("com.example.alpha", activity("Main", "Alpha Notes", null));
        install("com.example.beta", activity("Main", "Beta Mail", null));
        install("com.example.maker", activity("Main", "Dial Maker", null));
        // Only the two MAIN/LAUNCHER activities belong in the app list. The maker answers
        // CREATE_SHORTCUT only, so it must be left out.
        filter("com.example.alpha.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        filter("com.example.beta.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        filter("com.example.maker.Main", Intent.ACTION_CREATE_SHORTCUT, Intent.CATEGORY_DEFAULT);
        Activity activity = start(0);
        List<String> names = Waits.rowNames(activity, R.id.rv_main);
        // Passing the list as the message shows the actual rows when the assertion fails.
        assertTrue(names.toString(), names.contains("Alpha Notes") && names.contains("Beta Mail"));
        assertFalse(names.toString(), names.contains("Dial Maker"));
        assertEquals("App", activity.getTitle().toString());
        // the classic banner (stand-in) shows, as the app is not ad-free
        Waits.waitFor(() -> ((ViewGroup) activity.findViewById(R.id.fl_ad)).getChildCount() == 1);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The filter menu item is expanded first, so its SearchView is open before the query is
        // set. The upper-case "MAIL" then checks that matching ignores case, and submit=false
        // applies the query as typed text.
        toolbar.getMenu().findItem(R.id.M_FILTER).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.M_FILTER).getActionView()).setQuery("MAIL", false);
        // The list narrows asynchronously, so the test polls until only "Beta Mail" remains.
        Waits.waitFor(() -> Waits.rowNames(activity, R.id.rv_main).equals(List.of("Beta Mail")));

        ShadowActivity shadow = shadowOf(activity);
        // The result stays CANCELED until a row is tapped, so a back press without a pick returns
        // nothing.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        tap(activity, "Beta Mail");
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("com.example.beta", shadow.getResultIntent().getStringExtra("package_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortcutTapStartsTheMakerAndReturnsItsShortcut() {
        install("com.example.alpha", activity("Main", "Alpha Notes", null));
        install("com.example.maker", activity("Main", "Dial Maker", null));
        filter("com.example.alpha.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        filter("com.example.maker.Main", Intent.ACTION_CREATE_SHORTCUT, Intent.CATEGORY_DEFAULT);
        // Type 1 lists only CREATE_SHORTCUT activities, so "Alpha Notes" is absent and "Dial
        // Maker" is the single row.
        Activity activity = start(1);
        assertEquals(List.of("Dial Maker"), Waits.rowNames(activity, R.id.rv_main));
        assertEquals("Shortcut", activity.getTitle().toString());

        tap(activity, "Dial Maker");
        ShadowActivity shadow = shadowOf(activity);
        // Tapping a shortcut row starts the maker for a result rather than finishing the picker at
        // once.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, started.intent.getAction());
        assertEquals("com.example.maker.Main", started.intent.getComponent().getClassName());

        Intent target = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"));
        // Acts as the maker's reply, with a name, a target intent and an icon given as a resource
        // reference rather than a bitmap.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Call 123")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                        Intent.ShortcutIconResource.fromContext(activity, R.drawable.ic_launcher)));
        // The result is handled on the main looper, so it is idled before the picker's own result
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // In this picker a shortcut result carries this app's own package name. The icon is stored
        // as a resource name and the target as a toUri(0) string.
        assertEquals(context.getPackageName(), result.getStringExtra("package_name"));
        assertEquals("Call 123", result.getStringExtra("shortcut_name"));
        assertEquals(context.getResources().getResourceName(R.drawable.ic_launcher),
                result.getStringExtra("shortcut_resource"));
        assertEquals(target.toUri(0), result.getStringExtra("shortcut_intent"));
    }

    @Test
    public void appShortcutsListTheStaticShortcutsAndATapReturnsOne() throws Exception {
        Bundle shortcuts = new Bundle();
        // The meta-data key points the launcher activity at the static-shortcut XML, which the
        // picker reads for type 2.
        shortcuts.putInt("android.app.shortcuts", R.xml.test_shortcuts);
        // Compose is registered so the shortcut's target component, com.example.b.Compose,
        // resolves.
        install("com.example.b", activity("Main", "Notes", shortcuts), activity("Compose", "Compose", null));
        filter("com.example.b.Main", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        // the shortcut XML, its label and icon are resources of this app
        ShadowPackageManager.resources.put("com.example.b", context.getResources());
        Activity activity = start(2);
        String edit = context.getString(R.string.str_edit_title);
        // Rows follow the XML's order, and the first row's label is this app's edit-title string.
        assertEquals(List.of(edit, "Compose"), Waits.rowNames(activity, R.id.rv_main));
        assertEquals("App shortcut", activity.getTitle().toString());

        tap(activity, edit);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(edit, result.getStringExtra("shortcut_name"));
        // parseUri reverses the toUri(0) encoding, so the stored string can be checked as a real
        // Intent.
        Intent target = Intent.parseUri(result.getStringExtra("shortcut_intent"), 0);
        assertEquals(Intent.ACTION_EDIT, target.getAction());
        assertEquals(new ComponentName("com.example.b", "com.example.b.Compose"), target.getComponent());
        assertTrue(result.getByteArrayExtra("shortcut_icon").length > 0);
    }

    /**
     * Returns an exported activity with a short class name; install() later prefixes the package
     * to it.
     */
    private static ActivityInfo activity(String name, String label, Bundle metaData) {
        ActivityInfo info = new ActivityInfo();
        info.name = name;
        info.nonLocalizedLabel = label;
        info.exported = true;
        info.metaData = metaData;
        return info;
    }

    /**
     * Mutates each passed ActivityInfo, since it sets its package and prefixes its name. An
     * instance therefore belongs to one install call.
     */
    private void install(String packageName, ActivityInfo... activities) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.installPackage(packageInfo);
        for (ActivityInfo info : activities) {
            info.packageName = packageName;
            info.name = packageName + "." + info.name;
            info.applicationInfo = packageInfo.applicationInfo;
            pm.addOrUpdateActivity(info);
        }
    }

    private void filter(String activityName, String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // The package is the text before the last dot, for example "com.example.beta.Main" gives
        // "com.example.beta", so activity names must be fully qualified.
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(activityName.substring(0, activityName.lastIndexOf('.')), activityName), filter);
    }

    /**
     * Returns only after at least one row exists, so every caller sees a loaded list.
     */
    private Activity start(int appType) {
        Intent intent = new Intent(context, ActivityApp.class).putExtra("app_type", appType);
        Activity activity = Robolectric.buildActivity(ActivityApp.class, intent).setup().get();
        Waits.waitFor(() -> !Waits.rowNames(activity, R.id.rv_main).isEmpty());
        return activity;
    }

    /**
     * The position from rowNames is used as a child index of the RecyclerView. That matches only
     * while every row up to it is laid out as a child, which holds for these short lists.
     */
    private static void tap(Activity activity, String name) {
        int index = Waits.rowNames(activity, R.id.rv_main).indexOf(name);
        assertTrue(name, index >= 0);
        ((RecyclerView) activity.findViewById(R.id.rv_main)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }
}
