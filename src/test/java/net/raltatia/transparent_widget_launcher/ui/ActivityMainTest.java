/*
 * Robolectric tests of the widget list screen. Each test starts from an empty T_WIDGET table.
 * Helpers register a widget with the shadow widget manager and insert its row, then poll until the
 * screen's background load swaps in a new adapter. One test lists two widgets, edits the first
 * through the alpha dialog, and checks the stored value, the drawn icon and the refreshed summary.
 * The other checks the empty state and that back finishes the activity.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.WidgetMain;
import net.raltatia.transparent_widget_launcher.WidgetMainL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.ActivityUtils;
import unnamed.DatabaseProvider;
import unnamed.WidgetOptionsDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        // The shadow manager creates the widget ids and holds the views the tests later read the
        // icon alpha from.
        widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Clearing the table keeps rows from an earlier test out of the list counts.
        DatabaseProvider.helper.getOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("T_WIDGET", null, null);
    }

    private int place(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout, String name) {
        // The id comes from the shadow manager, so the widget also has a view that getViewFor can
        // return.
        int id = widgets.createWidget(provider, layout);
        ContentValues row = new ContentValues();
        row.put("widget_id", id);
        // Every placed widget starts fully opaque, with its title shown and double tap off.
        row.put("alpha", 100);
        row.put("show_title", true);
        row.put("double_tap", false);
        row.put("shortcut_name", name);
        row.put("shortcut_intent", "#Intent;action=android.intent.action.VIEW;end");
        DatabaseProvider.helper.getOpenHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert("T_WIDGET", null, row);
        return id;
    }

    /** Waits for the background load to show a new list. */
    private static void awaitList(ActivityMain activity, Object previous) throws InterruptedException {
        // This polls for up to 300 rounds of 10 ms, about three seconds, and idles the main looper
        // each round so the results posted by the load are applied. On timeout the loop ends
        // quietly, so a load that never finishes shows up as a failing assertion after it.
        for (int i = 0; i < 300 && activity.adapter == previous; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String rowText(ActivityMain activity, int position, int viewId) {
        // A null convertView makes the adapter inflate a fresh row rather than reuse one.
        View row = activity.adapter.getView(position, null, activity.listView);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void listsPlacedWidgetsAndSavesAndDrawsAChangedAlpha() throws Exception {
        int large = place(WidgetMainL.class, R.layout.widget_main_l, "Large");
        place(WidgetMain.class, R.layout.widget_main, "Medium");
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        awaitList(activity, null);
        assertEquals(2, activity.listView.getAdapter().getCount());
        assertEquals("Large", rowText(activity, 0, R.id.tv_widget_name));
        assertEquals("Medium", rowText(activity, 1, R.id.tv_widget_name));

        // Clicking row 0 opens the options dialog for the "Large" widget.
        shadowOf(activity.listView).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetOptionsDialog dialog = (WidgetOptionsDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("DIALOG_ALPHA");
        // The dialog starts from the row's stored alpha of 100.
        assertEquals(100, dialog.mSbAlpha.getProgress());
        dialog.mSbAlpha.setProgress(30);
        // The current adapter is kept so that awaitList waits for the reload that saving triggers,
        // not for the list already shown.
        Object shown = activity.adapter;
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30, ActivityUtils.loadWidget(activity, large).getAlpha());
        // The icon's image alpha is the percentage scaled to 0–255: 30% of 255 is 76.5, which is
        // drawn as 77.
        assertEquals(77, ((ImageView) widgets.getViewFor(large).findViewById(R.id.widget_icon)).getImageAlpha());
        awaitList(activity, shown);
        // Only the start of the summary is compared, against the alpha text formatted for 30.
        assertTrue(rowText(activity, 0, R.id.tv_widget_summary).startsWith(activity.getString(R.string.str_widget_alpha, 30)));
    }

    @Test
    public void withoutWidgetsTheListIsEmptyAndBackFinishes() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        awaitList(activity, null);
        assertEquals(0, activity.listView.getAdapter().getCount());
        // With no rows, the empty view is visible and carries the no-widgets message.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.msg_no_widgets), activity.emptyView.getText().toString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
