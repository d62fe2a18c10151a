/*
 * Routes each flow emission by kind to one of four actions: import save status, a write result
 * notice, capture of a single element, or a posted application flag.
 */
package app.importrecord

import app.tag.WriteViewModel
import co.solvaza.library.views.BaseApplication
import com.solrilin.nfctools.data.NetworkResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import T4.z_2

class ResultCollector(val it: Any?, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as NetworkResult<*>
                val viewModel = it as ImportRecordViewModel
                // Loading results leave saveResult unchanged: only Failure sets it to false and
                // only Success sets it to true.
                if (result is NetworkResult.Failure) {
                    viewModel.saveResult.value = false
                } else if (result !is NetworkResult.Loading && result is NetworkResult.Success) {
                    viewModel.saveResult.value = true
                }
            }
            1 -> {
                value as NetworkResult<*>
                (it as WriteViewModel).resultReceived.value = true
            }
            2 -> {
                // Accepts at most one element from the flow
                @Suppress("UNCHECKED_CAST")
                val ref = it as Ref.ObjectRef<Any?>
                // The ref must still hold z_2.a, so a second emission throws instead of
                // overwriting the first value.
                if (ref.element !== z_2.a) {
                    throw IllegalArgumentException("Flow has more than one element")
                }
                ref.element = value
            }
            else -> {
                // postValue lets this branch run off the main thread; a non-Boolean value fails
                // the cast.
                val flag = value as Boolean
                (it as BaseApplication).flagLiveData.postValue(flag)
            }
        }
    }

}
