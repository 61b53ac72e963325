/*
 * Drives the ActivityApps target picker for each AppType against two fake packages installed
 * before every test. A test starts the picker with an app_type extra and waits for the
 * RecyclerView adapter, then taps a row by position. finishedWith then checks that the activity
 * finished with RESULT_OK and hands back the result intent for checks on its package, activity,
 * shortcut name, icon bytes and serialized intent. Activity picks go through ActivityAppsOptions
 * and shortcut picks through the CREATE_SHORTCUT activity, and the test answers both with
 * receiveResult. Two more tests cover the filter's case-insensitive narrowing with red
 * highlighting, and typing while the list is still loading.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.raltatia.transparent_widget_launcher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppType;

/**
 * The target picker with two installed packages: "Tools" (com.example.a: a launcher activity and
 * a CREATE_SHORTCUT activity "Bookmark") and "Notes" (com.example.b: a launcher activity with the
 * static shortcuts of res/xml/test_shortcuts.xml, an exported "Compose", a private "Hidden").
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAppsTest {
    /**
     * This app's own label also appears in the app list; with "Notes" and "Tools" it gives the
     * three rows in alphabetical order.
     */
    private static final String OWN_APP = "Transparent Widget Launcher";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installPackages() {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        Bundle shortcuts = new Bundle();
        // The shortcut meta-data goes on Notes' launcher activity, which is where the
        // STATIC_SHORTCUT list reads it from.
        shortcuts.putInt("android.app.shortcuts", R.xml.test_shortcuts);
        install(pm, "com.example.a", "Tools", activity("Main", "Tools", true, null),
                activity("MakeShortcut", "Bookmark", true, null));
        install(pm, "com.example.b", "Notes", activity("Main", "Notes", true, shortcuts),
                activity("Compose", "Compose", true, null), activity("Hidden", "Hidden", false, null));
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(new ComponentName("com.example.a", "com.example.a.Main"), launcher);
        pm.addIntentFilterForActivity(new ComponentName("com.example.b", "com.example.b.Main"), launcher);
        IntentFilter createShortcut = new IntentFilter(Intent.ACTION_CREATE_SHORTCUT);
        createShortcut.addCategory(Intent.CATEGORY_DEFAULT);
        // Only MakeShortcut gets the CREATE_SHORTCUT filter, making "Bookmark" the single SHORTCUT
        // row.
        pm.addIntentFilterForActivity(new ComponentName("com.example.a", "com.example.a.MakeShortcut"), createShortcut);
        // The shortcut XML, its label and icon are resources of this app.
        ShadowPackageManager.resources.put("com.example.b", context.getResources());
    }

    @Test
    public void appTapReturnsPackageAndActivityWithoutIcon() {
        ActivityApps activity = start(AppType.APP);
        assertEquals(Arrays.asList("Notes", "Tools", OWN_APP), Waits.rowNames(activity, R.id.rvApps));
        // Glide shows each row's icon through MyAppGlideModule's App loader.
        Waits.waitFor(() -> ((ImageView) row(activity, 1).findViewById(R.id.ivIcon)).getDrawable() != null);
        // Row 1 is "Tools", the second of the three rows in alphabetical order.
        row(activity, 1).performClick();
        Intent result = finishedWith(activity);
        assertEquals("com.example.a", result.getStringExtra("package_name"));
        assertEquals("com.example.a.Main", result.getStringExtra("activity_name"));
        // A plain app pick returns an empty shortcut_intent and no icon bytes.
        assertEquals("", result.getStringExtra("shortcut_intent"));
        assertNull(result.getByteArrayExtra("shortcut_icon"));
    }

    @Test
    public void activityTapGoesThroughOptionsAndReturnsItsPick() {
        ActivityApps activity = start(AppType.ACTIVITY);
        List<String> names = Waits.rowNames(activity, R.id.rvApps);
        // Activities are grouped by app in app order: Notes' Main and Compose, then Tools' Main
        // and Bookmark. Rows after the fourth are not checked.
        assertEquals(Arrays.asList("Notes", "Compose", "Tools", "Bookmark"), names.subList(0, 4));
        assertFalse(names.contains("Hidden"));
        // Row 1 is "Compose", whose tap opens the options screen for a result instead of
        // finishing.
        row(activity, 1).performClick();
        ShadowActivity.IntentForResult options = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityAppsOptions.class.getName(), options.intent.getComponent().getClassName());
        assertEquals("com.example.b.Compose", options.intent.getStringExtra("activity_name"));
        // Plays the options screen's reply, including an edited app_name.
        shadowOf(activity).receiveResult(options.intent, Activity.RESULT_OK, new Intent()
                .putExtra("package_name", "com.example.b").putExtra("activity_name", "com.example.b.Compose")
                .putExtra("app_name", "Evening Harbor FM"));
        Intent result = finishedWith(activity);
        assertEquals("com.example.b", result.getStringExtra("package_name"));
        assertEquals("com.example.b.Compose", result.getStringExtra("activity_name"));
        // The title edited on the options screen becomes the widget's title.
        assertEquals("Evening Harbor FM", result.getStringExtra("shortcut_name"));
    }

    @Test
    public void shortcutTapStartsCreateShortcutAndReturnsWhatItGives() {
        ActivityApps activity = start(AppType.SHORTCUT);
        assertEquals(Arrays.asList("Bookmark"), Waits.rowNames(activity, R.id.rvApps));
        // The single row, "Bookmark", starts its CREATE_SHORTCUT activity for a result.
        row(activity, 0).performClick();
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, create.intent.getAction());
        assertEquals("com.example.a.MakeShortcut", create.intent.getComponent().getClassName());
        Intent target = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com/"));
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Home page")
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target));
        Intent result = finishedWith(activity);
        assertEquals("Home page", result.getStringExtra("shortcut_name"));
        assertTrue(result.getByteArrayExtra("shortcut_icon").length > 0);
        assertEquals(target.toUri(0), result.getStringExtra("shortcut_intent"));
        // Shortcut results leave package_name empty; the target is carried by shortcut_intent
        // alone.
        assertEquals("", result.getStringExtra("package_name"));
    }

    @Test
    public void staticShortcutTapReturnsNameIconAndIntent() throws Exception {
        ActivityApps activity = start(AppType.STATIC_SHORTCUT);
        // The XML's order; the label falls back to the target's, the one without an action is left out.
        assertEquals(Arrays.asList(context.getString(R.string.str_edit_title), "Compose"), Waits.rowNames(activity, R.id.rvApps));
        row(activity, 0).performClick();
        Intent result = finishedWith(activity);
        // The returned name is the resolved label, and the icon comes back as non-empty bytes.
        assertEquals(context.getString(R.string.str_edit_title), result.getStringExtra("shortcut_name"));
        Intent target = Intent.parseUri(result.getStringExtra("shortcut_intent"), 0);
        assertEquals(Intent.ACTION_EDIT, target.getAction());
        assertEquals(new ComponentName("com.example.b", "com.example.b.Compose"), target.getComponent());
        assertTrue(result.getByteArrayExtra("shortcut_icon").length > 0);
        assertEquals("", result.getStringExtra("package_name"));
    }

    @Test
    public void filterNarrowsIgnoringCaseAndHighlightsInRed() {
        ActivityApps activity = start(AppType.APP);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        Waits.waitFor(() -> toolbar.getMenu().findItem(R.id.M_FILTER) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.M_FILTER).getActionView();
        // "TO" matches only "Tools", ignoring case, since neither "Notes" nor this app's label
        // contains it.
        search.setQuery("TO", false);
        Waits.waitFor(() -> Waits.rowNames(activity, R.id.rvApps).equals(Arrays.asList("Tools")));
        Spanned name = (Spanned) ((TextView) row(activity, 0).findViewById(R.id.tvName)).getText();
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // One span, opaque red (0xFFFF0000), covering characters 0 to 2, the "To" that matched.
        assertEquals(0xFFFF0000, spans[0].getForegroundColor());
        assertEquals(0, name.getSpanStart(spans[0]));
        assertEquals(2, name.getSpanEnd(spans[0]));
        // Clearing the query brings back all three rows.
        search.setQuery("", false);
        Waits.waitFor(() -> Waits.rowNames(activity, R.id.rvApps).size() == 3);
    }

    @Test
    public void typingWhileTheListLoadsDoesNotCrash() throws Exception {
        // Holding the shadow package manager's lock keeps the query on Dispatchers.IO waiting.
        java.lang.reflect.Field lock = ShadowPackageManager.class.getDeclaredField("lock");
        // The lock is a static field, so get(null) reads it without an instance.
        lock.setAccessible(true);
        ActivityApps activity;
        // While the lock is held the list query cannot finish, so the query is typed while the
        // adapter is still null.
        synchronized (lock.get(null)) {
            activity = Robolectric.buildActivity(ActivityApps.class,
                    new Intent(context, ActivityApps.class).putExtra("app_type", AppType.APP)).setup().get();
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            Waits.waitFor(() -> toolbar.getMenu().findItem(R.id.M_FILTER) != null);
            ((SearchView) toolbar.getMenu().findItem(R.id.M_FILTER).getActionView()).setQuery("TO", false);
            assertNull(((RecyclerView) activity.findViewById(R.id.rvApps)).getAdapter());
        }
        // Once the lock is released the list loads, and all three rows are expected, so the query
        // typed before loading does not narrow the list that arrives.
        Waits.waitFor(() -> Waits.rowNames(activity, R.id.rvApps).size() == 3);
    }

    private static ActivityInfo activity(String name, String label, boolean exported, Bundle metaData) {
        ActivityInfo info = new ActivityInfo();
        info.name = name;
        info.nonLocalizedLabel = label;
        info.exported = exported;
        info.metaData = metaData;
        return info;
    }

    /**
     * Unlike ActivityAppTest's helper, this one sets an application label, which the APP list
     * shows, and fills in every activity before the package is installed. Each passed ActivityInfo
     * is changed, so it belongs to one package.
     */
    private static void install(ShadowPackageManager pm, String packageName, String label, ActivityInfo... activities) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        for (ActivityInfo info : activities) {
            info.packageName = packageName;
            info.name = packageName + "." + info.name;
            info.applicationInfo = packageInfo.applicationInfo;
        }
        pm.installPackage(packageInfo);
        for (ActivityInfo info : activities) {
            pm.addOrUpdateActivity(info);
        }
    }

    /**
     * Waits only for the adapter, not for rows, so the SHORTCUT list with its single row and the
     * filter tests can all read it right away.
     */
    private ActivityApps start(AppType type) {
        Intent intent = new Intent(context, ActivityApps.class).putExtra("app_type", type);
        ActivityApps activity = Robolectric.buildActivity(ActivityApps.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvApps);
        Waits.waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    /**
     * The index is a child position among laid-out rows, which matches the list position for these
     * short lists.
     */
    private static View row(ActivityApps activity, int index) {
        return ((RecyclerView) activity.findViewById(R.id.rvApps)).getChildAt(index);
    }

    /**
     * The finishing check comes first, so a tap that opened another screen instead of returning
     * fails here, before any extra is read.
     */
    private static Intent finishedWith(ActivityApps activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }
}
