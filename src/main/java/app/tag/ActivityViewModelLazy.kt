package app.tag

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelLazy(
    val activity: ComponentActivity,
    val qualifier: E6.a_2?,
    val extrasProducer: (() -> Any?)?,
    val parameters: (() -> Any?)?
) : () -> Any? {
    override fun invoke(): Any? {
        val store: ViewModelStore = activity.viewModelStore
        // A null producer, or one returning null, falls back to the activity's defaults; a result
        // of another type throws ClassCastException.
        val creationExtras = (extrasProducer?.invoke() as CreationExtras?) ?: activity.defaultViewModelCreationExtras
        val koinScope = m6.h_2.d(activity)
        return I6.a_2.a(WriteViewModel::class, store, creationExtras, qualifier, koinScope, parameters)
    }
}
