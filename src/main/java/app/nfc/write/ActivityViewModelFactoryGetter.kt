/*
 * Supplies the activity's default ViewModel factory lazily, reading it from the activity only when
 * invoked rather than at construction.
 */
package app.nfc.write

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
