package app.savetag

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** `by viewModel { ... }` delegate for [SaveTagViewModel]. */
class DeleteTagViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: E6.a_2?,
    private val storeOwner: () -> Any,
    private val extrasProvider: (() -> CreationExtras?)?,
    private val parameters: (() -> Any?)?
) : (() -> SaveTagViewModel) {
    /**
     * Resolves a SaveTagViewModel in the store of storeOwner. That owner must be a
     * ViewModelStoreOwner, or the cast throws.
     */
    override fun invoke(): SaveTagViewModel {
        val vmStore = (storeOwner() as ViewModelStoreOwner).viewModelStore
        // Explicit extras win. Otherwise the fragment's defaultViewModelCreationExtras are used.
        val extras = (extrasProvider?.invoke() ?: fragment.defaultViewModelCreationExtras) as CreationExtras
        return I6.a_2.a(SaveTagViewModel::class, vmStore, extras, qualifier, m6.h_2.d(fragment), parameters)
    }
}
