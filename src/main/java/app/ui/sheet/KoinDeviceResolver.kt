package app.ui.sheet

import android.content.ComponentCallbacks
import app.billing.PreferenceStore

class KoinDeviceResolver(val owner: ComponentCallbacks, val qualifier: E6.a_2?, val parameters: s3.a_2?) : s3.a_2 {
    override fun invoke(): app.billing.PreferenceStore {
        // The lookup runs on every invoke call. qualifier and parameters may be null.
        return m6.h_2.d(owner).a(PreferenceStore::class, qualifier, parameters)
    }
}
