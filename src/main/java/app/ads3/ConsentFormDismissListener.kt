/*
 * Routes a consent form dismissal to either the success or the failure callback.
 */
package app.ads3

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentFormDismissListener(
    private val consentInformation: ConsentInformation,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        // Failure needs both a returned error and no permission to request ads; in every other
        // case onSuccess runs.
        if (!consentInformation.canRequestAds() && formError != null) {
            onFailure()
        } else {
            onSuccess()
        }
    }
}
