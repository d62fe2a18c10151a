/*
 * Returns the activity's default view-model provider factory on each call, typed as Any.
 */
package app.resources

import androidx.activity.ComponentActivity

internal class ActivityDefaultFactoryGetter(
    private val this_getActivityViewModelCompatWithEdge: ComponentActivity
) : () -> Any {
    override fun invoke(): Any =
        this_getActivityViewModelCompatWithEdge.defaultViewModelProviderFactory
}
