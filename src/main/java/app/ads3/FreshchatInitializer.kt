/*
 * Gets the Freshchat singleton for the given context and initializes it with the app credentials
 * and domain, with camera capture, gallery selection and response expectation switched on; each
 * construction calls init again.
 */
package app.ads3

import android.content.Context
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

class FreshchatInitializer(
    applicationContext: Context,
    appId: String,
    apiKey: String,
    domain: String
) {
    val context: Context
    val freshchat: Freshchat

    init {
        context = applicationContext
        freshchat = Freshchat.getInstance(applicationContext).apply {
            init(
                FreshchatConfig(appId, apiKey).apply {
                    setDomain(domain)
                    setCameraCaptureEnabled(true)
                    setGallerySelectionEnabled(true)
                    setResponseExpectationEnabled(true)
                }
            )
        }
    }
}
