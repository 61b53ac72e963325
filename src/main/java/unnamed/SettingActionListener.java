/*
 * Each instance serves one settings preference, chosen by kind when built. The default-options
 * flow runs in two steps: kind 1 shows WidgetOptionsDialog preset from the stored defaults, and
 * that dialog's answer comes back through onDialogResult, which writes the same three preference
 * keys. Kind 2 copies the stored defaults into every row of T_WIDGET, then redraws the placed
 * widgets of each of the three widget providers.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.preference.Preference;

import net.raltatia.transparent_widget_launcher.WidgetMain;
import net.raltatia.transparent_widget_launcher.WidgetMainL;
import net.raltatia.transparent_widget_launcher.WidgetMainS;
import net.raltatia.transparent_widget_launcher.model.DataWidget;
import net.raltatia.transparent_widget_launcher.ui.ActivityPurchase;
import net.raltatia.transparent_widget_launcher.ui.ActivitySetting;

/**
 * The settings screen's actions, by kind: 0 opens the purchase screen, 1 opens the default widget
 * options dialog, 2 applies the default options to every placed widget, 3 receives the default
 * options dialog's result; made with a ConsentManager, it opens the privacy options form.
 */
public final class SettingActionListener implements Preference.OnPreferenceClickListener, DialogListener {
    /**
     * Only the ConsentManager constructor sets this kind, and only that constructor fills
     * consentManager, which case 4 reads.
     */
    private static final int PRIVACY_OPTIONS = 4;

    public final int kind;
    public final ActivitySetting.SettingFragment fragment;
    public final ConsentManager consentManager;

    public SettingActionListener(ActivitySetting.SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.consentManager = null;
    }

    public SettingActionListener(ConsentManager consentManager, ActivitySetting.SettingFragment fragment) {
        this.kind = PRIVACY_OPTIONS;
        this.fragment = fragment;
        this.consentManager = consentManager;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Context context = fragment.requireContext();
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(context, ActivityPurchase.class));
                return true;
            case 1:
                // The fallbacks 100, true and false match those in onDialogResult and
                // applyDefaultsToAll, so with nothing stored the dialog, the stored defaults and
                // the table all agree.
                SharedPreferences prefs = fragment.appPrefs().preferences;
                DataWidget defaults = new DataWidget();
                defaults.setAlpha(prefs.getInt("alpha", 100));
                defaults.setShowTitle(prefs.getBoolean("show_title", true));
                defaults.setDoubleTap(prefs.getBoolean("double_tap", false));
                WidgetOptionsDialog dialog = new WidgetOptionsDialog();
                Bundle arguments = new Bundle();
                arguments.putParcelable("data_widget", defaults);
                dialog.setArguments(arguments);
                DialogUtils.showDialog(fragment.getParentFragmentManager(), dialog, "DIALOG_DEFAULT_SETTING",
                        fragment, fragment.getSettingListener());
                return true;
            case 2:
                applyDefaultsToAll(context);
                return true;
            case PRIVACY_OPTIONS:
                consentManager.showPrivacyOptionsForm(fragment.requireActivity(), new ResultHandler(fragment, (byte) 0));
                return true;
            default:
                return false;
        }
    }

    /** The default options dialog's result: OK stores the three defaults and shows them. */
    @Override
    public void onDialogResult(Bundle result, String tag) {
        // Anything but "ok", including a missing "result" key, leaves the stored defaults as they
        // were.
        if (!"ok".equals(result.getString("result"))) {
            return;
        }
        // apply() changes the in-memory preferences at once and writes them to disk in the
        // background.
        fragment.appPrefs().preferences.edit()
                .putInt("alpha", result.getInt("alpha", 100))
                .putBoolean("show_title", result.getBoolean("show_title", true))
                .putBoolean("double_tap", result.getBoolean("double_tap", false))
                .apply();
        fragment.updateDefaultSettingSummary();
    }

    /** Writes the stored defaults into every widget row and redraws the placed widgets. */
    private void applyDefaultsToAll(Context context) {
        SharedPreferences prefs = fragment.appPrefs().preferences;
        SQLiteDatabase database = null;
        try {
            database = DatabaseProvider.helper.getOpenHelper(context).getWritableDatabase();
            // The UPDATE has no WHERE clause, so it rewrites every widget row, with booleans
            // stored as 1 or 0. Defaults 80, true and false set each row to alpha 80, show_title 1
            // and double_tap 0.
            database.execSQL("UPDATE T_WIDGET SET alpha = ?, show_title = ?, double_tap = ?", new Object[]{
                    prefs.getInt("alpha", 100),
                    prefs.getBoolean("show_title", true) ? 1 : 0,
                    prefs.getBoolean("double_tap", false) ? 1 : 0});
        } catch (Exception e) {
            // On any failure the error is shown and no widget is redrawn.
            ActivityUtils.showError(context, e);
            return;
        } finally {
            // The finally block runs on both paths, so the database is closed before the catch
            // returns and before any redraw. It is still null if opening failed.
            DatabaseManager.closeQuietly(database);
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Each provider class has its own set of placed widget ids, and one with no placed widgets
        // gives an empty array.
        for (Class providerClass : new Class[]{WidgetMain.class, WidgetMainL.class, WidgetMainS.class}) {
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, providerClass));
            ActivityUtils.updateWidgets(context, ids, providerClass);
        }
    }
}
