/*
 * Robolectric tests of the screen that configures one widget, started with that widget's id. In
 * the first run the permissions dialog is answered. In each run the activity type is then picked,
 * a target is returned as ActivityApps would return it, and the options dialog is confirmed at
 * alpha 40, after which the screen must finish with RESULT_OK and the id. One test checks that
 * agreement is remembered across runs and that two picks leave one stored row and the matching
 * icon alpha; the other checks that refusal is stored and cancels.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.WidgetMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppType;
import unnamed.DatabaseProvider;
import unnamed.PermissionDialogFragment;
import unnamed.WidgetOptionsDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivitySelectTest {
    private static ActivitySelect start(int widgetId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySelect.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(ActivitySelect.class, intent).setup().get();
    }

    private static Fragment dialog(ActivitySelect activity, String tag) {
        // Idling first commits pending fragment transactions, so a dialog that was just shown can
        // be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void answerPermissions(ActivitySelect activity, int button) {
        PermissionDialogFragment permissions = (PermissionDialogFragment) dialog(activity, "DIALOG_PERMISSIONS");
        ((AlertDialog) permissions.requireDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the activity type, returns a target from ActivityApps and confirms the alpha dialog at 40. */
    private static void pickAndConfirm(ActivitySelect activity, int widgetId) {
        // The list offers four types; position 1 starts the picker for activities.
        assertEquals(4, activity.listView.getAdapter().getCount());
        shadowOf(activity.listView).performItemClick(1);
        // The picker must be started for a result, which receiveResult below answers.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityApps.class.getName(), picker.getComponent().getClassName());
        assertEquals(AppType.ACTIVITY, picker.getSerializableExtra("app_type"));

        // The returned intent carries the package and activity names that end up in the widget's
        // row.
        Intent picked = new Intent().putExtra("package_name", "com.example.target")
                .putExtra("activity_name", "com.example.target.Main");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
        WidgetOptionsDialog options = (WidgetOptionsDialog) dialog(activity, "DIALOG_ALPHA");
        // A new widget's dialog starts at alpha 100 with the title shown.
        assertEquals(100, options.mSbAlpha.getProgress());
        assertTrue(options.mCbShowTitle.isChecked());
        options.mSbAlpha.setProgress(40);
        options.requireView().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The -1 default makes a missing extra fail instead of matching.
        assertEquals(widgetId, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    @Test
    public void agreementIsRememberedAndEachPickSavesTheOneRowOfTheWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Registering the widget gives getViewFor a view from which the icon alpha is read.
        int widgetId = widgets.createWidget(WidgetMain.class, R.layout.widget_main);
        ActivitySelect first = start(widgetId);
        answerPermissions(first, DialogInterface.BUTTON_POSITIVE);
        pickAndConfirm(first, widgetId);

        ActivitySelect second = start(widgetId);
        // The agreement from the first run is stored, so the second run shows no permissions
        // dialog.
        assertNull(dialog(second, "DIALOG_PERMISSIONS"));
        pickAndConfirm(second, widgetId);
        ImageView icon = widgets.getViewFor(widgetId).findViewById(R.id.widget_icon);
        // 40% of 255 is 102, the image alpha the icon is drawn with.
        assertEquals(102, icon.getImageAlpha());

        try (Cursor cursor = DatabaseProvider.helper.getOpenHelper(second).getReadableDatabase().rawQuery(
                "SELECT alpha, show_title, package_name, activity_name FROM T_WIDGET WHERE widget_id = ?",
                new String[]{String.valueOf(widgetId)})) {
            // One row after two picks: the second save replaced the widget's row instead of adding
            // another.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(40, cursor.getInt(0));
            // show_title is stored as the integer 1 for true.
            assertEquals(1, cursor.getInt(1));
            assertEquals("com.example.target", cursor.getString(2));
            assertEquals("com.example.target.Main", cursor.getString(3));
        }
    }

    @Test
    public void refusalIsStoredAndFinishesCancelled() {
        // Id 7 is not registered with the widget manager, and refusal needs no widget.
        ActivitySelect activity = start(7);
        answerPermissions(activity, DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The default of true means this passes only if false was actually written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("agree_permissions", true));
    }
}
