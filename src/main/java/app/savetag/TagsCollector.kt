/*
 * One collector with three behaviours picked by kind, with state and target cast to a different
 * type for each. Kind 0 applies a repository result to SaveTagViewModel, kind 1 forwards values
 * and records what the downstream collector throws, and any other kind turns subscription counts
 * into a single START.
 */
package app.savetag

import com.solrilin.nfctools.data.NetworkResult
import com.solrilin.nfctools.data.model.SaveTagItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class TagsCollector(private val kind: Int, private val state: Any, private val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as NetworkResult<*>
                val vm = state as SaveTagViewModel
                // Failure sets the event to false and leaves the tag state as it was; Loading
                // changes nothing.
                if (result is NetworkResult.Failure) {
                    vm.eventLiveData.value = false
                } else if (result is NetworkResult.Loading) {
                    // loading — ignore
                } else if (result is NetworkResult.Success) {
                    // The new list is the constructor's target, not the result's payload; the
                    // field is updated before both LiveData values are set.
                    val next = vm.tagState.copy(saveTags = target as List<SaveTagItem>)
                    vm.tagState = next
                    vm.tagsLiveData.value = next
                    vm.eventLiveData.value = true
                }
            }
            1 -> {
                // Forwards downstream and remembers what the downstream threw
                try {
                    val inner = state as FlowCollector<Any?>
                    inner.emit(value)
                } catch (e: Throwable) {
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure propagating, while the recorded exception tells
                    // the caller it came from downstream.
                    throw e
                }
            }
            else -> {
                // Emits START once, on the first positive subscription count
                val started = state as Ref.BooleanRef
                val index = (value as Number).toInt()
                val downstream = target as FlowCollector<Any?>
                // Counts 0, 2, 0, 1 emit START only at 2; the flag never resets, so later positive
                // counts emit nothing.
                if (index > 0 && !started.element) {
                    started.element = true
                    downstream.emit(SharingCommand.START)
                }
                // else: nothing emitted
            }
        }
    }
}
