/*
 * Exposes one string held in the wrapped message through a StringStore cast; setting calls
 * ensureMutable before writing.
 */
package unnamed;

public final class StringPrefsWrapper extends BasePreference {
    public final String getStoredString() {
        return ((StringStore) this.message).getValue();
    }

    public final void setStoredString(String str) {
        ensureMutable();
        ((StringStore) this.message).setValue(str);
    }

    public StringPrefsWrapper(PreferenceMessage preferenceMessage) {
        super(preferenceMessage);
    }
}
