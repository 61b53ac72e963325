/*
 * Robolectric tests of the settings screen, whose fragment sits in R.id.fragment_container and
 * reads the default shared preferences. They cover editing the widget defaults through a dialog
 * and applying them to every stored widget, and the ad category that depends on consent and on the
 * ads-removed flag. They also cover the menu's dialogs and links, including the error when nothing
 * can open a link, and the consent request on opening together with the launcher restart on back.
 * The consent status is reset after each test.
 */
package net.raltatia.transparent_widget_launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.android.ump.UserMessagingPlatform;

import net.raltatia.transparent_widget_launcher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.DatabaseManager;
import unnamed.DatabaseProvider;
import unnamed.WidgetOptionsDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {
    /**
     * These are the preferences from which the screen reads its widget defaults and the
     * ads-removed flag.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static ActivitySetting.SettingFragment fragment(ActivitySetting activity) {
        return (ActivitySetting.SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs posted main-thread work, such as committing a dialog fragment.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void resetConsent() {
        // Undoes the consent status that one test raises, so later tests open without it.
        UserMessagingPlatform.setConsentStatus(0);
    }

    @Test
    public void defaultsAreShownChangedThroughTheDialogAndAppliedToEveryWidget() {
        // commit writes synchronously, so the activity built next already sees these values.
        prefs().edit().putInt("alpha", 80).putBoolean("show_title", false).putBoolean("double_tap", true).commit();
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        ActivitySetting.SettingFragment fragment = fragment(activity);
        Preference defaults = fragment.findPreference("default_setting");
        // The summary gives the alpha, then one line for each option that is on: show title is
        // off, so only double tap appears.
        assertEquals("Alpha 80%\nDouble tap", defaults.getSummary().toString());

        defaults.performClick();
        idle();
        WidgetOptionsDialog dialog = (WidgetOptionsDialog) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_DEFAULT_SETTING");
        // The dialog is initialised from the stored defaults.
        assertEquals(80, dialog.mSbAlpha.getProgress());
        assertFalse(dialog.mCbShowTitle.isChecked());
        assertTrue(dialog.mCbDoubleTap.isChecked());
        dialog.mSbAlpha.setProgress(30);
        dialog.mCbShowTitle.setChecked(true);
        dialog.mCbDoubleTap.setChecked(false);
        dialog.requireView().findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(30, prefs().getInt("alpha", 0));
        assertTrue(prefs().getBoolean("show_title", false));
        assertFalse(prefs().getBoolean("double_tap", true));
        // Saving rewrites the summary from the new values.
        assertEquals("Alpha 30%\nShow title", defaults.getSummary().toString());

        SQLiteDatabase db = DatabaseProvider.helper.getOpenHelper(activity).getWritableDatabase();
        // Two rows with alpha 91 and 92, the title hidden and double tap on, so every column
        // differs from the new defaults.
        for (int id = 1; id <= 2; id++) {
            ContentValues row = new ContentValues();
            row.put("widget_id", id);
            row.put("alpha", 90 + id);
            row.put("show_title", 0);
            row.put("double_tap", 1);
            db.insert("T_WIDGET", null, row);
        }
        DatabaseManager.closeQuietly(db);
        // Applying to all widgets overwrites each row with alpha 30, the title shown and double
        // tap off.
        fragment.findPreference("setting_all").performClick();
        db = DatabaseProvider.helper.getOpenHelper(activity).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT alpha, show_title, double_tap FROM T_WIDGET", null)) {
            // Both rows remain; only their options change.
            assertEquals(2, c.getCount());
            while (c.moveToNext()) {
                assertEquals(30, c.getInt(0));
                assertEquals(1, c.getInt(1));
                assertEquals(0, c.getInt(2));
            }
        }
        DatabaseManager.closeQuietly(db);
    }

    @Test
    public void adCategoryShowsOnlyWithObtainedConsentAndAdsNotRemoved() {
        ActivityController<ActivitySetting> controller = Robolectric.buildActivity(ActivitySetting.class).setup();
        ActivitySetting.SettingFragment fragment = fragment(controller.get());
        // Before consent is obtained, the ad category is hidden.
        assertFalse(fragment.findPreference("cate_ad").isVisible());

        UserMessagingPlatform.setConsentStatus(3);
        // The pause and resume let the screen check the new status again before visibility is
        // read.
        controller.pause().resume();
        assertTrue(fragment.findPreference("cate_ad").isVisible());
        // The stand-in has no form: its error is what the dismissal shows.
        fragment.findPreference("privacy_settings").performClick();
        assertEquals("No privacy options form is available.", ShadowToast.getTextOfLatestToast());

        prefs().edit().putBoolean("ads_removed", true).commit();
        // With ads removed, the category is hidden again even though consent is still obtained.
        controller.pause().resume();
        assertFalse(fragment.findPreference("cate_ad").isVisible());
    }

    @Test
    public void menuOpensDialogsAndLinksAndShowsTheErrorWithoutABrowser() {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.M_ABOUT));
        // About and developer each open a dialog that can be found by its tag.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_ABOUT"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.M_DEVELOPER));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("DIALOG_DEVELOPER"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.M_FOLLOW));
        Intent follow = shadowOf(activity).getNextStartedActivity();
        // The follow item opens its link with a view intent.
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://x.com/example_user", follow.getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.M_PRIVACY));
        assertEquals(activity.getString(R.string.url_privacy_policy), shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, starting an intent that no installed activity handles fails,
        // as on a device without a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.M_FOLLOW));
        // The failed start leaves nothing recorded as started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The error, not the consent message that opening the screen shows.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNotEquals(activity.getString(R.string.msg_consent_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingRequestsConsentShowsItsMessageAndBackRestartsTheLauncher() {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // Opening the screen requests consent behind a progress dialog; the wait ends when the
        // consent toast has shown and that dialog is gone.
        Waits.waitFor(() -> activity.getString(R.string.msg_consent_updated).equals(ShadowToast.getTextOfLatestToast())
                && activity.getSupportFragmentManager().findFragmentByTag("DIALOG_PROGRESS_WAIT") == null);

        activity.getOnBackPressedDispatcher().onBackPressed();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // Back must relaunch the package's own launch activity.
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(launcher.getComponent(), restart.getComponent());
        // With FLAG_ACTIVITY_CLEAR_TASK the relaunch replaces the existing task instead of
        // stacking on it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
