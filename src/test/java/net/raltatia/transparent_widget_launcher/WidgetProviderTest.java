/*
 * Checks the home-screen widget providers through Robolectric's AppWidgetManager shadow. Each test
 * places a widget whose settings row is stored in the T_WIDGET table, sends the provider an update
 * broadcast and then reads the drawn views, or clicks the widget root to see which activity
 * starts. setUp empties the table and registers a fake launcher activity labelled "Target", so
 * that stored rows can resolve a label, an icon and a launch. The database and the shadow package
 * manager are shared state that every test relies on.
 */
package net.raltatia.transparent_widget_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.ActivityUtils;
import unnamed.DatabaseProvider;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
    /**
     * This component is installed in setUp, and its class name is written as activity_name into
     * every row that place() stores.
     */
    private static final ComponentName TARGET = new ComponentName("com.example.target", "com.example.target.Main");

    private Application context;
    private AppWidgetManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(context);
        // Clears all widget rows before each test, so a row left by an earlier test cannot be
        // found under a newly created widget id.
        DatabaseProvider.helper.getOpenHelper(context).getWritableDatabase().delete("T_WIDGET", null, null);
        // The label set here is the title text the update test expects to see.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(TARGET).nonLocalizedLabel = "Target";
        // The MAIN/LAUNCHER filter makes the target resolvable as a launchable activity, which a
        // tap needs in order to start it.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(TARGET, launcher);
    }

    /** Places a widget of the given size with a stored row and lets the system update it. */
    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout, int alpha,
                      boolean showTitle, boolean doubleTap, String packageName) {
        // The row is inserted only after createWidget has produced the id it is keyed by, and
        // before the update broadcast. Reversing that order would make the update find no row,
        // which is the empty-widget case.
        ShadowAppWidgetManager shadow = shadowOf(manager);
        int id = shadow.createWidget(provider, layout);
        ContentValues row = new ContentValues();
        row.put("widget_id", id);
        row.put("alpha", alpha);
        row.put("show_title", showTitle);
        row.put("double_tap", doubleTap);
        row.put("package_name", packageName);
        row.put("activity_name", TARGET.getClassName());
        // An empty shortcut_intent marks the row as a plain app target rather than a stored
        // shortcut.
        row.put("shortcut_intent", "");
        DatabaseProvider.helper.getOpenHelper(context).getWritableDatabase().insert("T_WIDGET", null, row);
        // The broadcast is addressed explicitly to the given provider class and carries only this
        // widget's id, so other placed widgets are not redrawn.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        // Idling the main looper delivers the broadcast and runs the provider's update before the
        // caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    private Intent tap(int id) {
        // The click goes to widget_root, the view the provider gives its tap action. Idling then
        // lets the resulting broadcast or start run.
        shadowOf(manager).getViewFor(id).findViewById(R.id.widget_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, and
        // returns null when nothing started, so each call reports only the starts since the
        // previous one.
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void updateDrawsTheStoredIconTitleAndAlphaAndAnEmptyWidgetWithoutRow() {
        // Stores alpha 40, and the icon is expected at image alpha 102, which is 40 scaled as a
        // percentage of 255 (40 × 255 / 100 = 102).
        int id = place(WidgetMainL.class, R.layout.widget_main_l, 40, true, false, TARGET.getPackageName());
        View view = shadowOf(manager).getViewFor(id);
        ImageView icon = view.findViewById(R.id.widget_icon);
        assertNotNull(icon.getDrawable());
        assertEquals(102, icon.getImageAlpha());
        TextView title = view.findViewById(R.id.widget_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Target", title.getText().toString());

        // With show_title false the title view must be GONE, not just left empty.
        int hidden = place(WidgetMainS.class, R.layout.widget_main_s, 100, false, false, TARGET.getPackageName());
        assertEquals(View.GONE, shadowOf(manager).getViewFor(hidden).findViewById(R.id.widget_title).getVisibility());

        // No row is stored for this id, so the widget is expected to show no icon and a hidden
        // title.
        int empty = shadowOf(manager).createWidget(WidgetMain.class, R.layout.widget_main);
        View emptyView = shadowOf(manager).getViewFor(empty);
        assertNull(((ImageView) emptyView.findViewById(R.id.widget_icon)).getDrawable());
        assertEquals(View.GONE, emptyView.findViewById(R.id.widget_title).getVisibility());
    }

    @Test
    public void tapStartsTheTargetOnceOrOnTheSecondQuickTapWithDoubleTap() {
        int single = place(WidgetMain.class, R.layout.widget_main, 100, true, false, TARGET.getPackageName());
        Intent started = tap(single);
        assertEquals(TARGET, started.getComponent());
        // Masks the flags so only the NEW_TASK bit is checked; any other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // A second read returning null proves the single tap started exactly one activity.
        assertNull(shadowOf(context).getNextStartedActivity());

        // With double_tap set, the first tap only arms the widget. After a one-second gap the next
        // tap still starts nothing and arms it again. The third, quick tap starts the target, and
        // the fourth starts nothing, because a launch leaves the widget unarmed.
        int doubled = place(WidgetMain.class, R.layout.widget_main, 100, true, true, TARGET.getPackageName());
        assertNull(tap(doubled));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertNull(tap(doubled));
        assertEquals(TARGET, tap(doubled).getComponent());
        assertNull(tap(doubled));
    }

    @Test
    public void tapOnAMissingTargetShowsAMessage() {
        // The row points at a package the package manager does not know, so the tap must start
        // nothing and show the missing-target toast instead.
        int id = place(WidgetMain.class, R.layout.widget_main, 100, true, false, "com.example.gone");
        assertNull(tap(id));
        assertEquals(context.getString(R.string.msg_widget_target_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAWidgetRemovesItsRow() {
        int id = place(WidgetMain.class, R.layout.widget_main, 100, true, false, TARGET.getPackageName());
        // The delete broadcast carries the single-id extra, not the id array used for updates.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(context, WidgetMain.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // loadWidget returning null shows that the provider removed the row for this id.
        assertNull(ActivityUtils.loadWidget(context, id));
    }
}
