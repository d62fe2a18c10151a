package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.writetag.WriteViewModel

class FragmentViewModelAltLambda(
    @JvmField val fragment: Fragment,
    @JvmField val qualifier: E6.a_2?,
    @JvmField val storeOwnerProducer: () -> Any?,
    @JvmField val extrasProducer: (() -> Any?)?,
    @JvmField val parameters: (() -> Any?)?
) : () -> Any? {

    /**
     * The store comes from storeOwnerProducer, so WriteViewModel lives as long as that owner.
     * Extras fall back to the fragment's defaults when there is no producer or it returns null.
     */
    override operator fun invoke(): Any? {
        return I6.a_2.a(
            WriteViewModel::class,
            ((storeOwnerProducer.invoke() as ViewModelStoreOwner) as ViewModelStoreOwner).viewModelStore,
            extrasProducer?.invoke() as CreationExtras? ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            m6.h_2.d(fragment),
            parameters
        )
    }
}
