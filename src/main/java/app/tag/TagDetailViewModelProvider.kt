package app.tag

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TagDetailViewModelProvider(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val ownerProvider: () -> Any?,
    @JvmField val extrasProvider: (() -> Any?)?,
    @JvmField val parametersProvider: (() -> Any?)?
) : () -> Any {
    override fun invoke(): Any {
        val owner = ownerProvider.invoke() as ViewModelStoreOwner
        val store = owner.viewModelStore
        
        // Extras come from the provider first. A null provider or a null result falls back to a
        // ComponentActivity owner's defaults, and then to the fragment's defaults.
        val creationExtras = extrasProvider?.let { provider ->
            provider.invoke() as CreationExtras?
        } ?: (owner as? ComponentActivity)?.let {
            it.defaultViewModelCreationExtras
        } ?: fragment.defaultViewModelCreationExtras
        
        // The requested class is always WriteViewModel, whatever the owner is.
        val scoped = m6.h_2.d(fragment)
        val clazz = WriteViewModel::class
        
        return I6.a_2.a(
            clazz,
            store,
            creationExtras,
            qualifier,
            scoped,
            parametersProvider
        )
    }
}
