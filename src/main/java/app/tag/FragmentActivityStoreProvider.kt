/*
 * Returns the host activity's ViewModelStore, so ViewModels kept in it live at activity scope.
 * requireActivity throws IllegalStateException if the fragment is detached.
 */
package app.tag

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class FragmentActivityStoreProvider(
    val fragment: Fragment
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val fragmentActivity: FragmentActivity = fragment.requireActivity()
        return fragmentActivity.viewModelStore
    }
}
