/*
 * Hands a fragment the host activity's default view-model factory.
 */
package app.nfc.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * Throws if the fragment is not yet attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
