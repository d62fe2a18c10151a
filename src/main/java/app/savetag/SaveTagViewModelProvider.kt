package app.savetag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** `by viewModel { ... }` delegate for [SaveTagViewModel]. */
class SaveTagViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: E6.a_2?,
    private val storeOwner: () -> Any,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?
) : (() -> SaveTagViewModel) {
    /**
     * Resolves the ViewModel in the store of storeOwner. storeOwner must return a
     * ViewModelStoreOwner, or a ClassCastException is thrown.
     */
    override fun invoke(): SaveTagViewModel {
        val vmStore = (storeOwner() as ViewModelStoreOwner).viewModelStore
        // Extras from extrasProvider take precedence. When it is absent or returns null, the
        // fragment's default creation extras are used.
        val extras = (extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras) as CreationExtras
        return I6.a_2.a(SaveTagViewModel::class, vmStore, extras, qualifier, m6.h_2.d(fragment), parameters)
    }
}
