/*
 * Opens ActivityAppsOptions for one target, given by package, activity and display-name extras.
 * The first test opens the title dialog from list item 1, checks that a blank title is refused and
 * that a real one replaces the header, then applies and reads the returned extras. The second test
 * lets Robolectric fail unresolvable starts and checks that list item 0, a test launch, then shows
 * a toast and leaves the result canceled.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.raltatia.transparent_widget_launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.TextInputDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityAppsOptionsTest {

    /**
     * app_name "Target" is the initial header title the first test asserts before any edit.
     */
    private static ActivityAppsOptions open(String packageName, String activityName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityAppsOptions.class);
        intent.putExtra("package_name", packageName);
        intent.putExtra("activity_name", activityName);
        intent.putExtra("app_name", "Target");
        return Robolectric.buildActivity(ActivityAppsOptions.class, intent).setup().get();
    }

    /**
     * Requires the title dialog to be showing already under the DIALOG_NAME tag. Idling after the
     * positive click lets the dialog's result reach the activity.
     */
    private static void enterTitle(ActivityAppsOptions activity, String text) {
        TextInputDialog dialog = (TextInputDialog) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_NAME");
        dialog.etText.setText(text);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editsTheTitleAndAppliesThePick() {
        ComponentName target = new ComponentName("com.example.target", "com.example.target.Main");
        // Registering the activity lets the screen resolve an icon for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        ActivityAppsOptions activity = open(target.getPackageName(), target.getClassName());
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("Target", title.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.ivIcon)).getDrawable());

        ListView list = activity.findViewById(R.id.lvMain);
        // Item 1 opens the title dialog that enterTitle finds by its tag.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A whitespace-only title is rejected: the input gets an error and the header text stays
        // unchanged.
        enterTitle(activity, "  ");
        assertNotNull(((TextInputDialog) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_NAME")).ipText.getError());
        enterTitle(activity, "My target");
        assertEquals("My target", title.getText().toString());

        // Apply returns all three values, with the edited title as app_name, and finishes the
        // activity.
        activity.findViewById(R.id.btnApply).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("com.example.target", result.getStringExtra("package_name"));
        assertEquals("com.example.target.Main", result.getStringExtra("activity_name"));
        assertEquals("My target", result.getStringExtra("app_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testLaunchOfAMissingActivityShowsAnError() {
        // checkActivities(true) makes a start with no resolving activity throw
        // ActivityNotFoundException instead of being recorded silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityAppsOptions activity = open("com.example.missing", "com.example.missing.Main");
        // Even for an unknown package some icon drawable is shown.
        assertNotNull(((ImageView) activity.findViewById(R.id.ivIcon)).getDrawable());

        ((ListView) activity.findViewById(R.id.lvMain)).performItemClick(null, 0, 0);

        // The failed launch is reported by a toast and does not set a result.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
