/*
 * Returns the activity's default ViewModelProvider factory each time it is invoked.
 */
package app.tag

import androidx.activity.ComponentActivity

class DefaultFactoryGetter(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
