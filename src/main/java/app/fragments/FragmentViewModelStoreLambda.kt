/*
 * Returns the hosting activity's ViewModelStore, so view models kept there follow the activity's
 * scope; this throws if the fragment is detached.
 */
package app.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentViewModelStoreLambda(
    @JvmField val fragment: Fragment
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        val requireActivity = fragment.requireActivity()
        return requireActivity.viewModelStore
    }
}
