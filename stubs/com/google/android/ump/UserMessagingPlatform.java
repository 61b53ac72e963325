// Stand-in for the UMP consent SDK (com.google.android.ump), not served here: one in-memory
// ConsentInformation per process; there is no privacy options form to show, so showing it reports
// a FormError at once, as the real SDK does when it has no form.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    /** FormError.ErrorCode.INVALID_OPERATION of the real SDK. */
    private static final int INVALID_OPERATION = 3;

    private static final StandIn information = new StandIn();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return information;
    }

    public static void showPrivacyOptionsForm(Activity activity,
                                              ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(
                new FormError(INVALID_OPERATION, "No privacy options form is available."));
    }

    /** Test hook of the stand-in: sets the consent status that getConsentStatus returns. */
    public static void setConsentStatus(int status) {
        information.status = status;
    }

    private static final class StandIn implements ConsentInformation {
        volatile int status;

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
