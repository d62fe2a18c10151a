/*
 * Returns the host activity's default ViewModelProvider.Factory. The fragment must be attached, or
 * requireActivity throws.
 */
package app.tag

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class FragmentFactoryProvider(
    val fragment: Fragment
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity.defaultViewModelProviderFactory
    }
}
