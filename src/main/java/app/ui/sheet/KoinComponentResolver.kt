package app.ui.sheet

import android.content.ComponentCallbacks
import app.ads3.BillingManager

class KoinComponentResolver(val owner: ComponentCallbacks, val qualifier: E6.a_2?, val parameters: s3.a_2?) : s3.a_2 {
    override fun invoke(): app.ads3.BillingManager {
        // The lookup runs on every invoke call. qualifier and parameters may be null.
        return m6.h_2.d(owner).a(BillingManager::class, qualifier, parameters)
    }
}
