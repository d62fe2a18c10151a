/*
 * Supplies the activity's ViewModelStore on each call, so view models are kept in that store.
 */
package app.importrecord

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val it: ComponentActivity) : () -> Any? {

    override fun invoke(): ViewModelStore {
        return it.viewModelStore
    }
}
