/*
 * Handles a failed consent info update by calling AdManager.requestConsent again with one fewer
 * retry, and reports failure once no retries remain.
 */
package app.ads3

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentRetryListener(
    private val retriesLeft: Int,
    private val owner: AdManager,
    private val activity: Activity,
    private val debugMode: Boolean,
    private val hashTestDeviceId: String,
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError?) {
        // At zero no further request is made. Otherwise the same activity, debug flag, device id
        // and callbacks are passed on with retriesLeft - 1.
        if (retriesLeft > 0) {
            owner.requestConsent(
                activity, true, debugMode, hashTestDeviceId,
                retriesLeft - 1, onFailure, onSuccess
            )
        } else {
            onFailure()
        }
    }
}
