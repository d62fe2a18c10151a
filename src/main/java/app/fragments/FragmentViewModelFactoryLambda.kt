/*
 * Returns the hosting activity's default ViewModelProvider factory; requireActivity throws if the
 * fragment is detached.
 */
package app.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentViewModelFactoryLambda(
    @JvmField val fragment: Fragment
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
