/*
 * Hands out the hosting activity's default view-model factory; requireActivity throws if the
 * fragment is detached.
 */
package app.importrecord

import androidx.fragment.app.Fragment

class FragmentViewModelFactoryProducer(val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
