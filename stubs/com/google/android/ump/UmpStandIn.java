// Stand-in for the User Messaging Platform SDK (not served on Maven Central): not an SDK class. The
// consent state the stand-in's ConsentInformation holds (offline: no consent required), a switch that
// makes consent-info updates fail, and the main-thread hand-off for its callbacks.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UmpStandIn implements ConsentInformation {
    /** Consent status values, as the SDK numbers them. */
    static final int STATUS_NOT_REQUIRED = 1;
    static final int STATUS_OBTAINED = 3;
    /** FormError code of a failed update made to fail by {@link #failNextUpdates(int, FormError)}. */
    public static final int ERROR_CODE_INTERNET_ERROR = 2;

    static final UmpStandIn INSTANCE = new UmpStandIn();

    /**
     * Starting at "not required" makes canRequestAds true before any update, unlike the SDK, whose
     * status on a fresh install is unknown, with ads not allowed, until the first update.
     */
    private int consentStatus = STATUS_NOT_REQUIRED;
    private int updatesToFail;
    private FormError updateError;
    private int updateRequests;

    private UmpStandIn() {
    }

    /**
     * Makes the next {@code count} consent-info updates fail with {@code error} (an internet error when
     * null). The consent status they leave is unchanged.
     */
    public static void failNextUpdates(int count, FormError error) {
        synchronized (INSTANCE) {
            INSTANCE.updatesToFail = Math.max(0, count);
            INSTANCE.updateError = error != null ? error
                    : new FormError(ERROR_CODE_INTERNET_ERROR, "Error making request: no connection.");
        }
    }

    /** Updates succeed again and the request count is cleared. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.updatesToFail = 0;
            INSTANCE.updateError = null;
            INSTANCE.updateRequests = 0;
            INSTANCE.consentStatus = STATUS_NOT_REQUIRED;
        }
    }

    /** How many consent-info updates the app requested. */
    public static int getUpdateRequestCount() {
        synchronized (INSTANCE) {
            return INSTANCE.updateRequests;
        }
    }

    @Override
    public synchronized boolean canRequestAds() {
        return consentStatus == STATUS_NOT_REQUIRED || consentStatus == STATUS_OBTAINED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        final FormError error;
        synchronized (this) {
            updateRequests++;
            if (updatesToFail > 0) {
                updatesToFail--;
                error = updateError;
            } else {
                // No consent service is reachable: the state is that of a user for whom consent is
                // not required.
                consentStatus = STATUS_NOT_REQUIRED;
                error = null;
            }
        }
        post(() -> {
            if (error != null) {
                if (onFailure != null) onFailure.onConsentInfoUpdateFailure(error);
            } else if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    synchronized boolean isConsentFormRequired() {
        return !canRequestAds();
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
