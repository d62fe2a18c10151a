/*
 * Returns the activity's ViewModelStore on each call, typed as Any, so callers must cast it back.
 */
package app.resources

import androidx.activity.ComponentActivity

internal class ActivityViewModelStoreGetter(
    private val this_getActivityViewModelCompatWithEdge: ComponentActivity
) : () -> Any {
    override fun invoke(): Any =
        this_getActivityViewModelCompatWithEdge.viewModelStore
}
