/*
 * Supplies creation extras on demand: the caller's producer result if that is non-null, otherwise
 * the activity's default view-model creation extras.
 */
package app.resources

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> Any?)?,
    private val this_getActivityViewModelCompatWithEdge: ComponentActivity
) : () -> Any {
    override fun invoke(): Any =
        extrasProducer?.invoke() as CreationExtras?
            ?: this_getActivityViewModelCompatWithEdge.defaultViewModelCreationExtras
}
