package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's stored settings: the default widget options ("alpha", "show_title", "double_tap"),
 * "agree_permissions" and whether the remove-ads purchase was applied.
 */
public final class AppSettings {
    public static final String KEY_ADS_REMOVED = "ads_removed";

    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public boolean isAdsRemoved() {
        return preferences.getBoolean(KEY_ADS_REMOVED, false);
    }

    /** Ad-free once the remove-ads purchase is applied: no banner and no ad settings. */
    public boolean isAdFree() {
        return isAdsRemoved();
    }

    public void setAdsRemoved(boolean removed) {
        preferences.edit().putBoolean(KEY_ADS_REMOVED, removed).apply();
    }
}
