// Stand-in for the User Messaging Platform SDK (not served on Maven Central): UserMessagingPlatform
// (getConsentInformation, loadAndShowConsentFormIfRequired). No form is ever required offline, so the
// dismissed listener is called later on the main thread with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return UmpStandIn.INSTANCE;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        // When a form is required the stub reports an error; the SDK would load and show the form.
        final FormError error = UmpStandIn.INSTANCE.isConsentFormRequired()
                ? new FormError(UmpStandIn.ERROR_CODE_INTERNET_ERROR, "No consent form could be loaded.")
                : null;
        UmpStandIn.post(() -> {
            if (listener != null) listener.onConsentFormDismissed(error);
        });
    }
}
