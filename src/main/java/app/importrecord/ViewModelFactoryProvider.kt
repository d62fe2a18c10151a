/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, for view model lookup.
 */
package app.importrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(val it: ComponentActivity) : () -> Any? {

    override fun invoke(): ViewModelProvider.Factory {
        return it.defaultViewModelProviderFactory
    }
}
