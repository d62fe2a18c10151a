/*
 * Supplies CreationExtras for a view model: the given producer's result when there is one,
 * otherwise the activity's default extras.
 */
package app.importrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val extrasProducer: (() -> Any?)?, val it: ComponentActivity) : () -> Any? {

    override fun invoke(): CreationExtras {
        return extrasProducer?.let {
            it() as CreationExtras?
        } ?: it.defaultViewModelCreationExtras
    }
}
