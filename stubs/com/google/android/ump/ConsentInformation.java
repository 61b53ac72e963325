// Stand-in for the UMP consent SDK (com.google.android.ump), not served here: the consent status
// is kept in memory, starts as UNKNOWN (0) as in the real SDK, and only a test's own call to
// setConsentStatus changes it; an update request asks no server and succeeds at once.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** ConsentStatus: UNKNOWN 0, NOT_REQUIRED 1, REQUIRED 2, OBTAINED 3. */
    int getConsentStatus();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
