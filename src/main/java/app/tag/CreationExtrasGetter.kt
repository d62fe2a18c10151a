/*
 * Supplies the CreationExtras from the optional producer, falling back to the activity's defaults
 * when it is absent or returns null.
 */
package app.tag

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val extrasProducer: (() -> Any?)?,
    private val activity: ComponentActivity
) : () -> Any? {
    override fun invoke(): Any? {
        val custom = extrasProducer?.invoke() as CreationExtras?
        return custom ?: activity.defaultViewModelCreationExtras
    }
}
