// Stand-in for the UMP consent SDK (com.google.android.ump), not served here: only the listener
// told when a consent form closes (with null, or the error that kept it from showing).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
