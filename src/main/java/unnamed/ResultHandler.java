/*
 * Consent-form dismissal callback whose type byte picks the action. Type 0 shows any form error as
 * a toast in the settings fragment, and any other type runs the target as a Runnable.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import net.raltatia.transparent_widget_launcher.ui.ActivitySetting;

public final class ResultHandler implements ConsentForm.OnConsentFormDismissedListener {
    public final byte type;
    public final Object target;

    public ResultHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public final void onConsentFormDismissed(FormError result) {
        switch (type) {
            case 0:
                ActivitySetting.SettingFragment settingFragment = (ActivitySetting.SettingFragment) target;
                // A null FormError means the form closed without failing, so nothing is shown.
                if (result != null) {
                    ActivityUtils.showToast(settingFragment.requireContext(), result.getMessage(), Toast.LENGTH_SHORT);
                }
                break;
            // The Runnable runs whether or not an error was reported.
            default:
                ((Runnable) target).run();
                break;
        }
    }
}
