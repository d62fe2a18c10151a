// Stand-in for the User Messaging Platform SDK (not served on Maven Central): ConsentForm's
// OnConsentFormDismissedListener (the stand-in never needs to show a form).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
