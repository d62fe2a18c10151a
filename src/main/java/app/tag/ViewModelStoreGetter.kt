/*
 * Returns the activity's ViewModelStore, read only when invoked.
 */
package app.tag

import androidx.activity.ComponentActivity

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> Any? {
    override fun invoke(): Any? {
        return activity.viewModelStore
    }
}
