/*
 * A single LiveData, starting at START, under two names.
 */
package app.config

import androidx.lifecycle.MutableLiveData
import app.analytics.FetchState

/**
 * The state of the remote config fetch, shared by the loader and everyone waiting for it.
 */
object LoadStateHolder {
    @JvmStatic
    val state: MutableLiveData<FetchState> = MutableLiveData(FetchState.START)

    /**
     * The same object as state, so both names share values and observers.
     */
    @JvmStatic
    val stateResult: MutableLiveData<FetchState>
        get() = state
}
