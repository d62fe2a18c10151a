package app.ui.sheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactorySupplier(val fragment: Fragment) : s3.a_2 {
    override fun invoke(): ViewModelProvider.Factory {
        // Gives the activity's factory; call only while the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
