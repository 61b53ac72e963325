package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import net.raltatia.transparent_widget_launcher.ui.ActivitySetting;

public final class ResultHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final byte type;
    public final Object target;

    public ResultHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    public final void onConsentFormDismissed(FormError result) {
        byte b = this.type;
        Object obj = this.target;
        // Type 0 shows the result text on the settings fragment. Any other type runs the target as
        // an Action.
        switch (b) {
            case 0:
                ActivitySetting.SettingFragment settingFragment = (ActivitySetting.SettingFragment) obj;
                // A null result shows nothing.
                if (result != null) {
                    ActivityUtils.showToast(settingFragment.requireContext(), result.getMessage(), 0);
                }
                break;
            default:
                ((Runnable) obj).run();
                break;
        }
    }
}
