/*
 * Hands out the activity's ViewModelStore on demand, reading it at each invocation rather than
 * capturing it at construction.
 */
package app.nfc.write

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
