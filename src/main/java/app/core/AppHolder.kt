/*
 * Static access to the application and to a start-up state LiveData.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import app.analytics.PurchaseFlowState2
import co.solvaza.library.views.BaseApplication

/**
 * Holds the running application and the start-up state (remote config and billing) that the
 * splash waits for.
 */
object AppHolder {
    /**
     * Created empty, so observers get nothing until a value is set.
     */
    @JvmStatic
    val stateLiveData: MutableLiveData<PurchaseFlowState2> = MutableLiveData()

    @JvmStatic
    fun getInstance(): BaseApplication? = BaseApplication.instanceOrNull
}
