package unnamed;

import androidx.preference.PreferenceFragmentCompat;

/**
 * Base of the preference screens: a PreferenceFragmentCompat with the app's stored settings.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public AppSettings appPrefs() {
        return new AppSettings(requireContext());
    }
}
