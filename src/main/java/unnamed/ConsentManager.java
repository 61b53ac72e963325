package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's one access to the user's ad consent (UMP): its status and the privacy options form.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Shows the privacy options form; the listener hears when it closes. */
    public void showPrivacyOptionsForm(Activity activity,
                                       ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
