// Stand-in for the User Messaging Platform SDK (not served on Maven Central): ConsentInformation
// (canRequestAds, requestConsentInfoUpdate) and its update listeners. The stand-in answers as the SDK
// does when no consent is required: the update succeeds, the status is "not required", ads may be
// requested. UmpStandIn.failNextUpdates makes updates fail.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
