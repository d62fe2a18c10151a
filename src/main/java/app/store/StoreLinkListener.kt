/*
 * Opens a legal page through a chooser once a ripple finishes. Kind 0 opens the privacy policy,
 * and any other kind opens the terms of use.
 */
package app.store

import app.startup.AppUtils
import co.solvaza.library.views.store.CommonStoreFragment
import com.andexert.library.RippleView

class StoreLinkListener(
        private val fragment: CommonStoreFragment,
        private val kind: Int
) : RippleView.OnRippleCompleteListener {

    override fun onComplete(rippleView: RippleView?) {
        when (kind) {
            // requireContext throws if the fragment is detached when the ripple ends.
            0 -> AppUtils.openUrlInChooser(fragment.requireContext(), "http://company.example/privacy-policy/", "Open Privacy Policy")
            else -> AppUtils.openUrlInChooser(fragment.requireContext(), "http://company.example/terms-of-use/", "Open Term And Conditions")
        }
    }
}
