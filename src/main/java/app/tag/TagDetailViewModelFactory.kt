package app.tag

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TagDetailViewModelFactory(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val ownerProvider: () -> Any?,
    @JvmField val extrasProvider: (() -> Any?)?,
    @JvmField val parametersProvider: (() -> Any?)?
) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerProvider.invoke() as ViewModelStoreOwner
        val viewModelStore = owner.viewModelStore
        
        // Without explicit extras, a ComponentActivity owner supplies its own defaults. Any other
        // owner falls back to this fragment's defaults.
        val creationExtras = extrasProvider?.let { provider ->
            provider.invoke() as CreationExtras?
        } ?: owner.let { storeOwner ->
            when (storeOwner) {
                is ComponentActivity -> storeOwner.defaultViewModelCreationExtras
                else -> fragment.defaultViewModelCreationExtras
            }
        }
        
        // The requested class is always WriteViewModel, whatever the owner is.
        val scoped = m6.h_2.d(fragment)
        val clazz = WriteViewModel::class
        
        return I6.a_2.a(
            clazz,
            viewModelStore,
            creationExtras,
            qualifier,
            scoped,
            parametersProvider
        )
    }
}
